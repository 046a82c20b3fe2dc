package com.pelberel.resources.manager;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
*
* Class <CODE>CheckerResManager</CODE> utilizes the special 'Checker' cached resource structures
* to store the resources and represents the enhanced ResManager which has some additional
* facilities to analyse the contents of the resource bundles registered with it.
* <P>
* In the cached resource structures a number of parameters are
* collected during the key-value pairs registration time, which can be checked further
* using the methods '<CODE>getDuplicateKeys</CODE>',
* '<CODE>getDuplicateElements</CODE>', '<CODE>getMissingKeys</CODE>', '<CODE>getAccessTime</CODE>'
* and '<CODE>getAverageAccessTime</CODE>'.
* <P>
* Time spent registering bundles is measured by '<CODE>private void count</CODE>' and
* '<CODE>private void dontCount</CODE>' methods.
*/
public class CheckerResManager extends ResManager
{

    /**
     * registeringTime adds up registration milliseconds. countStart holds the start of the current
     * registration, or 0 when none is running.
     */
    private transient double registeringTime;
    private transient double countStart;

    /**
    * Public constructor is used to instantiate the resource manager as a
    * "standalone" one.
    */
    public CheckerResManager()
    {
	// The statistics methods cast getCache() to CheckerCacheHandler, so the cache created here
	// must be one.
	m_currentLocale = Locale.getDefault();
	m_bundles = new Vector(20);
	m_cache = new CheckerCacheHandler();
    }

    public void registerBundle(InputStream is) throws ResManagerException
    {
	// Only the time spent inside the super call is added to getRegisteringTime.
	count();
	super.registerBundle(is);
	dontCount();
    }

    public void registerBundle(String s) throws ResManagerException
    {
	count();
	super.registerBundle(s);
	dontCount();
    }

    public void registerBundleNow(String s) throws ResManagerException
    {
	count();
	super.registerBundleNow(s);
	dontCount();
    }

    public void registerBundle(ResourceBundle rc) throws ResManagerException
    {
	count();
	super.registerBundle(rc);
	dontCount();
    }

    public void registerBundleNow(ResourceBundle rc) throws ResManagerException
    {
	count();
	super.registerBundleNow(rc);
	dontCount();
    }

    /**
    * Method <CODE>countKeys</CODE> returns the number of unique
    * keys measured during the registration and stored in the resources that have
    * been registered with <CODE>ResManager</CODE>.
    *
    * @return          returns the <CODE>long</CODE> value
    */
    public long countKeys()
    { return ((CheckerCacheHandler)getCache()).getKeyCount(); }

    /**
    * Method <CODE>dumpMissingKeys</CODE> checks the <CODE>ResManager</CODE> usage history: 
    * all strings asked for but not found are collected during the resources usage.
    * This method dumps these Missing Keys to the standard output.
    */
    public void dumpMissingKeys()
    {
	// Reads the stored Vector directly, not a copy.
	Vector v = ((CheckerCacheHandler)getCache()).getMissingKeys();
	if (v.size()==0)
	    System.out.println (" *** ResManager : no key missing ***");
	else
	    System.out.println ("---- ResManager : Missing Keys ----");
	String key;
	for (Enumeration e = v.elements(); e.hasMoreElements();)
        {
            key = (String)e.nextElement();
            System.out.println ( "Missing Key : " + key);
        }

    }

    /**
    * Method <CODE>dumpCache</CODE> dumps to the standard output the contents of its local cache. 
    */
    public void dumpCache()
    {
	System.out.println ("---- ResManager : Dumping Cache ----");
	((CheckerCacheHandler)getCache()).dumpCache();
    }

    /**
    * Method <CODE>getDuplicateKeys</CODE> returns the Hashtable mapping each registered
    * key to the <CODE>DuplicateKey</CODE> that lists its values and bundles.
    *
    * @return                returns the <CODE>Hashtable</CODE> of keys
    */
    public Hashtable getDuplicateKeys()
    {
	return ((CheckerCacheHandler)getCache()).getDuplicateKeys();
    }

    /**
    * Method <CODE>getDuplicateElements</CODE> returns the Hashtable mapping each registered
    * value to the <CODE>DuplicateElement</CODE> that lists its keys and bundles.
    *
    * @return                returns the <CODE>Hashtable</CODE> of values
    */
    public Hashtable getDuplicateElements()
    {
	return ((CheckerCacheHandler)getCache()).getDuplicateElements();
    }

    /**
    * Method <CODE>getMissingKeys</CODE> returns the Vector containing all the keys
    * that were used for the search of the localized strings and cannot be found in the
    * registered bundles.
    *
    * @return                returns the <CODE>Vector</CODE> object constructed from a copy of the
    *                        internal collections that keep the Missing Keys.
    *			     So if after this call you continue to use
    *                        <CODE>ResManager</CODE> and new Missing Keys appear, they will be
    *                        added in the internal collection and not in the returned Vector.
    */
    public Vector getMissingKeys()
    {
	// Cloned so that later misses do not appear in the returned Vector. The clone is shallow but
	// holds only Strings.
	return (Vector)((CheckerCacheHandler)getCache()).getMissingKeys().clone();
    }

    /**
    * Method <CODE>whereIsKey</CODE> searches for the key usage in the
    * bundles, measured during the registration and stored in the so called 'checker'
    * resources.
    *
    * @param  key            resource key to search for
    * @return                the <CODE>Vector</CODE> object containing the class names of all
    *                        bundles in which the key can be found,
    *			     null is returned if no such key is found
    */
    public Vector whereIsKey(String key)
    {
	// Locations are listed once per recorded put, so the same bundle name can appear more than
	// once.
	DuplicateKey dk = (DuplicateKey)getDuplicateKeys().get(key);
	if (dk == null)
	    return null;
	Vector v = new Vector(20);
        for (Enumeration e = dk.getDuplicates().elements(); e.hasMoreElements();)
	    v.addElement(((DuplicateEntry)e.nextElement()).getLocation());
        return v;
    }

    /**
    * Method <CODE>whereIsString</CODE> searches for the string usage
    * in the bundles, measured during the registration and stored in the so called 'checker'
    * resources.
    *
    * @param  resString      String to search for
    * @return                the <CODE>Vector</CODE> object containing the class names of all
    *                        bundles in which the String can be found,
    *			     <code>null</code> is returned if no such String is found
    */
    public Vector whereIsString(String resString)
    {
	// Lookup uses the value's equals and hashCode, so any equal String finds the entry.
	DuplicateElement de = (DuplicateElement)getDuplicateElements().get(resString);
	if (de == null)
	    return null;
	Vector v = new Vector(20);
        for (Enumeration e = de.getDuplicates().elements(); e.hasMoreElements();)
	    v.addElement(((DuplicateEntry)e.nextElement()).getLocation());
        return v;
    }

    /**
    * Method <CODE>getRegisteringTime</CODE> returns the measured
    * time, in milliseconds, consumed for the bundles' registration.
    *
    * @return                returns the <CODE>long</CODE> value
    */
    public long getRegisteringTime()
    { return (long)registeringTime; }

    /**
    * Method <CODE>getAccessTime</CODE> returns the measured
    * time, in milliseconds, consumed for the getObject calls.
    *
    * @return                returns the <CODE>long</CODE> value
    */
    public long getAccessTime()
    { return ((CheckerCacheHandler)getCache()).getAccessTime(); }

    /**
    * Method <CODE>getAccessCount</CODE> returns the measured
    * the number of getObject calls to registered bundles.
    *
    * @return                returns the <CODE>long</CODE> value
    */
    public long getAccessCount()
    { return ((CheckerCacheHandler)getCache()).getAccessCount(); }

    /**
    * Method <CODE>getAverageAccessTime</CODE> returns the measured
    * average time, in milliseconds, consumed by a getObject call.
    *
    * @return                returns the <CODE>double</CODE> value
    */
    public double getAverageAccessTime()
    { return ((CheckerCacheHandler)getCache()).getAverageAccessTime(); }

    /**
     * Marks the start of one registration.
     */
    private final void count()
    {
	countStart = System.currentTimeMillis();
    }

    /**
     * Adds elapsed time only after count has run, then resets, so a second call adds nothing.
     * Example: count at 1000 ms and dontCount at 1040 ms add 40.
     */
    private final void dontCount()
    {
	if (countStart >0)
	{
	    registeringTime += System.currentTimeMillis() - countStart;
	    countStart = 0;
	}
    }
}
