package com.pelberel.resources.manager;

import java.util.ResourceBundle;
import java.util.Vector;

/**
*
* Utility <CODE>DuplicateElement</CODE> class is used in the 'checker' ResManager mode as a cumulative value object
* that can store duplicate Strings.
*
* An object of this class is stored as a value in the Hashtable returned by the
* <CODE>getDuplicateElements()</CODE> method of the <CODE>CheckerResManager</CODE>.
* Each instance of this class contains all the keys and bundles under which the specific
* value was found during the bundles' registration.
*
* These locations can be retrieved from the <CODE>Vector duplicates</CODE> by using the
* <CODE>getDuplicates</CODE> method.
*
* A <CODE>DuplicateElement</CODE> class is symmetric to 
* the <CODE>DuplicateKey</CODE> class in its functions.
*
*/
class DuplicateElement
{
    /**
     * Starts at 10 entries and grows by 10 at a time, not by doubling.
     */
    Vector duplicates = new Vector(10, 10);
    /**
     * The constructor adds the first location, so an instance is never empty.
     */
    public DuplicateElement(String key, ResourceBundle bundle)
    {
        addLocation(key, bundle);
    }

    /**
    * Method <CODE>addLocation</CODE> adds String values and the bundles to internal
    * collection.
    *
    * @param  key            Resource key to the focus of the caller
    * @param  bundle         resource bundle that has been registered with the <CODE>CheckerResManager</CODE>
    *			     the bundle name will be retrieved from it
    */
    public void addLocation(String key, ResourceBundle bundle)
    {
        duplicates.addElement(new DuplicateEntry(key, bundle));
    }

    /**
     * Returns the live Vector; a caller's changes alter the recorded locations.
     */
    public Vector getDuplicates() { return duplicates; }

    /**
     * Each entry prints as "key in bundleClass", since here the entry's object is a key.
     */
    public String toString()
    {
        return duplicates.toString();
    }
}
