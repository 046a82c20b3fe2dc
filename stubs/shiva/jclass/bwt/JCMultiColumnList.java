/*
 * Stands in for the widget family's multi-column list: the JCMultiColumnWindow that programs
 * create, e.g. with its column buttons and selected colours set.
 */
package shiva.jclass.bwt;

public class JCMultiColumnList extends JCMultiColumnWindow {
}
