package com.pelberel.resources.manager;

import java.util.ResourceBundle;

/** Auxiliary utility class of the <CODE>CheckerResManager</CODE> that keeps
* a utility couple: 'Object-ResourceBundle'. It is used in other classes as a member to collect
* some statistics and information about resources.
*
*/
public class DuplicateEntry
{
    /**
     * Holds a key when used by DuplicateElement and a value when used by DuplicateKey.
     */
    Object obj;
    ResourceBundle bundle;

    /**
     * getLocation names the bundle's class, so bundles for different locales, being different
     * classes, are told apart.
     */
    public DuplicateEntry(Object obj, ResourceBundle bundle)
    {
        this.obj = obj;
        this.bundle = bundle;
    }

    /**
    * Method <CODE>getObject</CODE> returns the object
    *
    * @return                returns the <CODE>Object</CODE> instance
    */
    public final Object getObject() { return obj; }
    /**
    * Method <CODE>getBundle</CODE> returns the ResourceBundle associated with this Object
    *
    * @return                returns the <CODE>ResourceBundle</CODE> instance
    */
    public final ResourceBundle getBundle() { return bundle; }
    /**
    * Method <CODE>getLocation</CODE> returns the name of the ResourceBundle class holding this Object. It is
    * used to analyse in which bundles (and language versions) the object is stored 
    *
    * @return                returns the <CODE>String</CODE> object naming the bundle as a location
    */
    public final String getLocation() { return getBundle().getClass().getName(); }

    public String toString()
    {
	// Example: obj "OK" from DialogBundle prints as "OK in com.pelberel.resources.DialogBundle".
	return obj.toString()+" in "+getLocation();
    }
}
