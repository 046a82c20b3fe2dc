/*
 * Extends the resource cache with diagnostics: each cached value is also indexed by its key and by
 * its value, together with its source bundle. Each lookup is timed, and misses are remembered.
 * CheckerResManager reads these records through the getters.
 */
package com.pelberel.resources.manager;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

/**
*
* Utility class <CODE>CheckerCacheHandler</CODE> is extension of the base <CODE>CacheHandler</CODE>
* class that implements a number of useful methods for the <CODE>CheckerResManager</CODE> class.
* It records missing keys, keys used in more than one bundle, values used for more than one key,
* and the cache access times.
*
*/
class CheckerCacheHandler extends CacheHandler
{
    private Vector m_missingKeys = new Vector(20);
    private Hashtable m_duplicateKeys = new Hashtable(20, (float)75.0);
    private Hashtable m_duplicateElements = new Hashtable(20, (float)75.0);

    private double m_keyAccessTime;
    private double m_keyAccessCount;
    private double m_keyCount;
    private double m_keyNotFoundTime;

    public CheckerCacheHandler()
    {
    }

    /**
     * Records the entry in both indexes before passing it to the base cache; caching Cancel under
     * ID_CANCEL and then IDS_Cancel leaves one DuplicateElement for Cancel with two locations.
     */
    protected void put(ResourceBundle rb, String key, Object obj)
    {
            DuplicateElement de = (DuplicateElement)m_duplicateElements.get(obj);
            if (de==null)
                m_duplicateElements.put(obj, new DuplicateElement(key, rb));
            else
                de.addLocation(key, rb);
            
            DuplicateKey dk = (DuplicateKey)m_duplicateKeys.get(key);
            if (dk==null)
            {
		// Counts a key only the first time it is seen, so getKeyCount reports distinct keys.
		m_keyCount++;
                m_duplicateKeys.put(key, new DuplicateKey(obj, rb));
            }
            else
            {
                dk.addLocation(obj, rb);
            }
	super.put(rb, key, obj);
    }

    public void removeAll()
    {
 	deleteAll();
	super.removeAll();
    }

    protected void deleteAll()
    {
	super.deleteAll();
	m_missingKeys.removeAllElements();
	m_duplicateKeys.clear();
	m_duplicateElements.clear();
    }

    public Object getObject(String key) throws ResManagerException
    {
	// Times the whole base lookup, including any bundle scan on a miss, in whole milliseconds.
	long time1 = System.currentTimeMillis();
        Object o = super.getObject(key);
	long time2 = System.currentTimeMillis();
	time2-=time1;
	m_keyAccessTime += time2;
	m_keyAccessCount++;
	// A null result is a miss: its time is also added to the not-found total, and the key is
	// stored once however often it is requested.
	if (o==null)
	{
	    m_keyNotFoundTime += time2;
	    if (!m_missingKeys.contains(key))
	        m_missingKeys.addElement(key);
	}
	return o;
    }

    public void dumpCache()
    {
        for (Enumeration e = m_cacheBuffer.keys(); e.hasMoreElements();)
        {
            String key = (String)e.nextElement();
            System.out.println ( key + " : " + m_cacheBuffer.get(key).toString());
        }
    }

    public Hashtable getDuplicateKeys() { return m_duplicateKeys; }
    public Hashtable getDuplicateElements() { return m_duplicateElements; }
    public Vector getMissingKeys() { return m_missingKeys; }
    public long getKeyCount() { return (long)m_keyCount; }
    public long getAccessTime() { return (long)m_keyAccessTime; }
    public long getKeyNotFoundTime() { return (long)m_keyNotFoundTime; }
    public long getAccessCount() { return (long)m_keyAccessCount; }
    public double getAverageAccessTime()
    {
	// Returns 0 before any lookup instead of dividing by zero; otherwise 30 ms over 4 calls gives
	// 7.5.
	if (m_keyAccessCount==0) return 0;
	return m_keyAccessTime/m_keyAccessCount;
    }
}
