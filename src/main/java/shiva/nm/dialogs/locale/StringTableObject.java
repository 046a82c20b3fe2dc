package shiva.nm.dialogs.locale;

import com.pelberel.resources.manager.ResUtil;

import java.util.Vector;

/**
 * This class is provided so that all objects that uses then StringTable
 * methods does not have to import the class to use them.
 *@see StringTable
 */
public class StringTableObject{
	/**
	 * Puts the constructor in protected mode so that
	 * it is not public.
	 */

	protected StringTableObject() {
	}

	/**
	 * Instance forms, so subclasses can call get(...) without naming StringTable or ResUtil.
	 */
	public String get(String strKey) {
		return(ResUtil.get(strKey));
	}

	public String get(String strKey,String substitution) {
		// The cast makes the call bind to a ResUtil.get overload taking an Object rather than a
		// String.
		return(ResUtil.get(strKey,(Object)substitution));
	}

	/**
	 * Substitutions are placed in argument order, so substitution1 is index 0.
	 */
	public String get(String strKey,String substitution1,String substitution2) {
		Object[] substitutions = new Object[2];
		substitutions[0]=substitution1;
		substitutions[1]=substitution2;
		return(ResUtil.get(strKey,substitutions));
	}

	public String get(String strKey, String substitution1,String substitution2,String substitution3) {
		Object[] substitutions = new Object[3];
		substitutions[0]=substitution1;
		substitutions[1]=substitution2;
		substitutions[2]=substitution3;
		return(ResUtil.get(strKey,substitutions));
	}

	public String get(String strKey,String substitution1,String substitution2,String substitution3,String substitution4) {
		Object[] substitutions=new Object[4];
		substitutions[0]=substitution1;
		substitutions[1]=substitution2;
		substitutions[2]=substitution3;
		substitutions[3]=substitution4;
		return(ResUtil.get(strKey,substitutions));
	}

	/**
	 * The vector is copied into an array of the same size, so an empty vector passes an empty
	 * array. A null vector throws NullPointerException.
	 */
	public String get(String strKey,Vector substitutionsVector) {
		Object[] substitutions=new Object[substitutionsVector.size()];
		substitutionsVector.copyInto(substitutions);
		return(ResUtil.get(strKey,substitutions));
	}

	public String get(String strKey, String[] substitutions){
		return(ResUtil.get(strKey,substitutions));
	}
}
