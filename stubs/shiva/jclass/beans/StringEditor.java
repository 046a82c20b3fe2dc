// Stand-in for the widget set's String property editor (JCTextArea text): text in, text out,
// a string literal as its initializer.
package shiva.jclass.beans;

public class StringEditor extends ObjectEditor
{
}
