/*
 * Stands in for the widget family's separator: galtatia's bevelled divider line, its direction
 * given as a BWTEnum orientation.
 */
package shiva.jclass.bwt;

import galtatia.Separator;

public class JCSeparator extends Separator {
	public int getOrientation() {
		return isHorizontal() ? BWTEnum.HORIZONTAL : BWTEnum.VERTICAL;
	}

	public void setOrientation(int orientation) {
		setHorizontal(orientation == BWTEnum.HORIZONTAL);
	}
}
