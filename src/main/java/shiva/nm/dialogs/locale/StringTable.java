/*
 * Static wrappers that pass a string key and optional substitution values to ResUtil to get
 * localized strings, and that register an applet's resource bundles through selectLocale. The
 * fixed-count overloads copy their String arguments into a new Object array in argument order
 * before calling ResUtil.
 */
package shiva.nm.dialogs.locale;

import com.pelberel.resources.manager.ResManagerException;
import com.pelberel.resources.manager.ResUtil;

import java.applet.Applet;
import java.util.Vector;

/**
 * Static access to the localized strings of the registered
 * resource bundles, with optional substitution parameters.
 *@see StringTableObject
 */
public final class StringTable {
	public final static String get(String strKey) {
		return(ResUtil.get(strKey));
	}

	public final static String get(String strKey,String substitution) {
		Object[] substitutions = new Object[1];
		substitutions[0]=substitution;
		return(ResUtil.get(strKey,substitutions));
	}

	public final static String get(String strKey,String substitution1,String substitution2) {
		Object[] substitutions = new Object[2];
		substitutions[0]=substitution1;
		substitutions[1]=substitution2;
		return(ResUtil.get(strKey,substitutions));
	}

	public final static String get(String strKey, String substitution1,String substitution2,String substitution3) {
		Object[] substitutions = new Object[3];
		substitutions[0]=substitution1;
		substitutions[1]=substitution2;
		substitutions[2]=substitution3;
		return(ResUtil.get(strKey,substitutions));
	}

	public final static String get(String strKey,String substitution1,String substitution2,String substitution3,String substitution4) {
		Object[] substitutions=new Object[4];
		substitutions[0]=substitution1;
		substitutions[1]=substitution2;
		substitutions[2]=substitution3;
		substitutions[3]=substitution4;
		return(ResUtil.get(strKey,substitutions));
	}

	public final static String get(String strKey,Vector substitutionsVector) {
		// The array is sized from the vector, so copyInto fills it in vector order. An empty
		// vector gives an empty array, and a null vector throws NullPointerException.
		Object[] substitutions=new Object[substitutionsVector.size()];
		substitutionsVector.copyInto(substitutions);
		return(ResUtil.get(strKey,substitutions));
	}

	/**
	 * The caller's array is passed on as is, because a String[] is also an Object[].
	 */
	public static String get(String strKey, String[] substitutions){
		return(ResUtil.get(strKey,substitutions));
	}
	
	/**
	 * Registers the resource bundles of the given applet.
	 */
	public final static void selectLocale(Applet app,boolean replace) throws StringTableException {
		 try {
			ResUtil.registerBundle(app,replace);
		}
		catch(ResManagerException e) {
			// The new exception keeps only the text of the ResManagerException.
			throw new StringTableException(e.toString());
		}
	}


	public final static void selectLocale(Applet app) throws StringTableException {
		// Registers with replace set to true, but with no catch here, so a ResManagerException is
		// not wrapped in a StringTableException.
		ResUtil.registerBundle(app, true);
	}

}
