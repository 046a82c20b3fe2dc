/*
 * Builds objects by reflection from a class name or a Class plus constructor arguments. The one-
 * and two-argument overloads wrap their arguments in an array and all paths end in
 * newInstance(Class, Class[], Object[]). That method uses the no-argument constructor when the
 * type array is null, and otherwise picks the public constructor whose parameters accept the most
 * argument types. Failures are printed to standard error and return null instead of throwing.
 * nullrefs sets an object's own fields to null.
 */
package com.pelberel.tools;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

public class ClassHelpers {

	/**
	 * A bare null here selects the Object[] overload, so no argument array is built and the
	 * no-argument constructor is used.
	 */
	public static Object createFromName(String classname) {
		return createFromName(classname, null);
	}

	/**
	 * A null param still builds a one-element array whose type stays unset; no constructor then
	 * scores a match, and the call returns null.
	 */
	public static Object createFromName(String classname, Object param) {
		Object[] params = new Object[1];
		params[0] = param;
		return createFromName(classname, params);		
	}

	public static Object createFromName(String classname, Object param1, Object param2) {
		Object[] params = new Object[2];
		params[0] = param1;
		params[1] = param2;
		return createFromName(classname, params);		
	}
	
	public static Object newInstance(Class type) {
		return newInstance(type, null);
	}
	
	public static Object newInstance(Class type, Object param) {
		Object[] params = new Object[1];
		params[0] = param;
		return newInstance(type, params);		
	}

	public static Object newInstance(Class type, Object param1, Object param2) {
		Object[] params = new Object[2];
		params[0] = param1;
		params[1] = param2;
		return newInstance(type, params);		
	}
	
	public static Object newInstance(Class type, Object[] params) {
		return newInstance(type, getParamTypes(params), params);
	}

    /**
     * An absent or empty argument array gives null types, which send newInstance to the
     * no-argument constructor.
     */
    private static Class[] getParamTypes(Object[] initArgs) {
		Class[] params = null;			
		if(initArgs != null && initArgs.length > 0) {
			params = new Class[initArgs.length];
			for(int i=0; i<params.length; i++) {
				// A null argument leaves its type unset, so it matches no constructor parameter
				if(initArgs[i] != null)
					params[i] = initArgs[i].getClass();
			}
		}

        return params;
    }
	
	public static Object createFromName(String classname, Object[] initArgs) {
		Class type;
		Class[] params = null;			
		try {
			type = Class.forName(classname);
            params = getParamTypes(initArgs);
		} catch (ClassNotFoundException e) {
			outputError(e, classname);
			return null;
		}
	
		return newInstance(type, params, initArgs);
    }        
	
	public static Object newInstance(Class type, Class[] params, Object[] initArgs) {
		if(params == null) {
			try {
				return type.newInstance();
			} catch (InstantiationException e) {
				outputError(e, type.getName());
				return null;
			} catch (IllegalAccessException e) {
				outputError(e, type.getName());
				return null;
			}
		}
		
		Constructor constructor = null;
		try {
			// Then find the constructor!
			Constructor[] allConstructors = type.getConstructors();
			
			// Choose the one which has the maximum number of parameter matches
			int bestMatchIndex = -1;
			int bestNumMatch = 0;
			if (allConstructors != null && allConstructors.length > 0)
			{
				for (int i = 0; i < allConstructors.length; i++)
				{
					int numMatch = 0;
					
					Class[] parameters = allConstructors[i].getParameterTypes();
					// Only constructors with exactly as many parameters as arguments are scored; a
					// primitive parameter never accepts a wrapper class, so such positions add no
					// match.
					if (parameters != null && parameters.length == params.length)
					{
						for (int j = 0; j < params.length; j++)
						{
							if (params[j] != null && parameters[j].isAssignableFrom(params[j]))
								numMatch++;
						}
					}
					// Strictly greater means a tie keeps the constructor listed first, and a
					// constructor with zero matches is never chosen; for arguments ("a", 5), both
					// (String, Integer) and (Object, Object) score 2.
					if (numMatch > bestNumMatch)
					{
						bestMatchIndex = i;
						bestNumMatch = numMatch;
					}
				}
			}			
			if (bestMatchIndex < 0)
				return null;
			
			constructor = allConstructors[bestMatchIndex];			
		} catch (SecurityException e) {
			outputError(e, type.getName());
			return null;
		}
	
		try
		{
			// A partly matched constructor can still reject an argument here, which ends in a
			// reported IllegalArgumentException.
			return constructor.newInstance(initArgs);
		} catch (InstantiationException e1) {
			outputError(e1, type.getName());
		} catch (IllegalAccessException e1) {
			outputError(e1, type.getName());
		} catch (IllegalArgumentException e1) {
			outputError(e1, type.getName());
		} catch (InvocationTargetException e1) {
			outputError(e1, type.getName());
			// Prints both the wrapper and the exception thrown inside the constructor itself.
			outputError(e1.getTargetException(), type.getName());
		}

        return null;		
	}
	
	private static void outputError(Throwable e, String classname) {
		System.err.println("Error in ObjectLoader.createFromName(): " + 
			e + ", message: "+e.getMessage());
		System.err.println( "Dynamic class loading of \"" + classname + "\" has failed.");		
	}
	
	/**
	 * Clears only the fields declared by the object's own class, not inherited ones; a field that
	 * refuses null, such as a primitive, final or inaccessible one, keeps its value.
	 */
	public static void nullrefs(Object obj) {
		Field[] refs = obj.getClass().getDeclaredFields();
		for(int i=0; i<refs.length; i++)
			try {
				refs[i].set(obj, null);
			} catch (Exception e) {
			}
	}	
}
