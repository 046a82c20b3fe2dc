package com.pelberel.resources.manager;

import java.util.ResourceBundle;
import java.util.Vector;

/**
*
* Utility <CODE>DuplicateKey</CODE> class is used in the 'checker' <CODE>ResManager</CODE> as a cumulative value object
* that contains data concerning the resource keys and their appearances in different bundles.
*
* An object of this class is stored as a value in the Hashtable returned by the
* <CODE>getDuplicateKeys()</CODE> method of the <CODE>CheckerResManager</CODE>.
* Each instance of this class contains all the values and bundles in which the specific key
* was found during the bundles' registration.
*
* These locations can be retrieved from the <CODE>Vector duplicates</CODE> by using the
* <CODE>getDuplicates</CODE> method.
*
* A <CODE>DuplicateKey</CODE> class is symmetric in its
* functions to the <CODE>DuplicateElement</CODE> class.
*/
class DuplicateKey
{
    /**
     * Starts at 10 entries and grows by 10 at a time.
     */
    Vector duplicates = new Vector(10, 10);
    /**
     * Created on the first put of a key, which is the only time CheckerCacheHandler raises its key
     * count. It always holds at least one entry.
     */
    public DuplicateKey(Object element, ResourceBundle bundle)
    {
        addLocation(element, bundle);
    }

    /**
    * Method <CODE>addLocation</CODE> adds Object elements and the bundles to the internal
    * collection.
    *
    * @param  element        Object that has been registered with the <CODE>CheckerResManager</CODE>
    *			     and is to the focus of the caller
    * @param  bundle         resource <CODE>ResourceBundle</CODE> that has been registered with 
    *			     the <CODE>CheckerResManager</CODE>. The bundle name will be retrieved from 
    *			     it for future reference to this particular bundle as a location of the search.
    */
    public void addLocation(Object element, ResourceBundle bundle)
    {
        // Each put adds an entry, even for the same value and bundle, so equal entries can repeat.
        duplicates.addElement(new DuplicateEntry(element, bundle));
    }

    /**
     * Returns the live Vector, not a copy.
     */
    public Vector getDuplicates() { return duplicates; }

    public String toString()
    {
        return duplicates.toString();
    }
}
