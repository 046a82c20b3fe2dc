/*
 * The private constructor allows only OUT and IN, so values are compared by identity.
 */
package shiva.nm.dialogs.utils;

public class Etching {
	public static final Etching OUT = new Etching();
	public static final Etching IN = new Etching();
public String toString() {
	if (this==OUT) return getClass().getName()+"=OUT";
	else return getClass().getName()+"=IN";
	}
private Etching() {};
}
