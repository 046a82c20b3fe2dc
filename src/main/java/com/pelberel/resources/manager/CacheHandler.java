package com.pelberel.resources.manager;

import com.pelberel.tools.Heap;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
*
* Utility class <CODE>CacheHandler</CODE> operates on the actual resources and is toplevel
* class in the cache mechanism. It handles two cached resource structures, a heap structure
* containing the <CODE>ResourceBundle</CODE> objects that have been registered with <CODE>ResManager</CODE>,
* and a caching hashtable in which <CODE>key</CODE>, <CODE>value</CODE> pairs from the registered bundles
* are stored. The actual component creation is done in a separate ComponentCreator thread.
*/
class CacheHandler
{
    /**
     * Background thread that fills the cache from bundles queued by addResource(bundle, false).
     */
    private ComponentCreator m_creator;

    /**
    *  Utility class <CODE>ComponentCreator</CODE> creates instances of classes
    *  using the resource bundle strings format
    *  <P> class.name | parameter.list
    */
    static class ComponentCreator extends Thread
    {
        private CacheHandler cacheHandler;

        /**
         * Bundle currently being drained; null once the heap is empty.
         */
        private transient ResourceBundle m_bundle;
	private Enumeration m_enumeration;
	private boolean m_bundleIsComponent;

        public ComponentCreator(CacheHandler cacheHandler)
        {
	    this.cacheHandler = cacheHandler;
            start();
        }

	/**
	 * Takes the next queued bundle and prepares its keys. Returns false and clears m_bundle when
	 * none is left.
	 */
	private boolean nextBundle()
	{
	  // Locked with removeResource, so the heap cannot empty between the look and the peek.
	  synchronized (cacheHandler.m_heap) {
	    if (cacheHandler.m_heap.isEmpty())
	    {
	        m_bundle = null;
		return false;
	    }

	    // Left queued until its keys are cached, so getObject still finds them meanwhile.
	    m_bundle = (ResourceBundle)cacheHandler.m_heap.peekFirst();
	  }
	    m_enumeration = m_bundle.getKeys();
	    // Values in a component bundle are strings describing an object and are turned into
	    // objects before caching.
	    m_bundleIsComponent = (m_bundle instanceof ComponentBundle);
	    return true;
        }

        /**
         * Drains every queued bundle, then waits on the heap until addResource pushes a new one.
         */
        public void run()
        {
	  for (;;)
	  {
	    while (nextBundle())
	    {
	        while (m_enumeration.hasMoreElements()) 
	        {
                    String key = (String)m_enumeration.nextElement();
		    if (m_bundleIsComponent)
		    {
			cacheHandler.put(m_bundle, key,
			               cacheHandler.createObject(m_bundle.getString(key)));
		    }
		    else
		        cacheHandler.put(m_bundle, key, m_bundle.getObject(key));
		}
		cacheHandler.m_heap.removeElement(m_bundle);
            }
            synchronized (cacheHandler.m_heap) {
                while (cacheHandler.m_heap.isEmpty())
                    try { cacheHandler.m_heap.wait(); } catch (InterruptedException e) { return; }
            }
	  }
        }
    }

    transient Heap m_heap;
    protected Hashtable m_cacheBuffer;

    public CacheHandler()
    {
	m_heap = new Heap();
	m_cacheBuffer = new Hashtable();
        // Created last: its thread starts at once and reads m_heap, so m_heap must already be set.
        m_creator = new ComponentCreator(this);
    }

    /**
     * With now true, every key is cached on the calling thread before this returns. Otherwise the
     * bundle is queued for the creator thread, and getObject also scans queued bundles on a miss.
     */
    public void addResource(ResourceBundle bundle, boolean now)
    {
        if (now)
	{
	    String key;
	    boolean isComponent = (bundle instanceof ComponentBundle);

	    for (Enumeration e = bundle.getKeys() ; e.hasMoreElements();)
            {
                key = (String)e.nextElement();
		if (isComponent)
		    put(bundle, key, createObject(bundle.getString(key)));
		else
		    put(bundle, key, bundle.getObject(key));
	    }
        }
        else
	{
            synchronized (m_heap) {
                m_heap.push(bundle);
		m_heap.notify();
	    }
	}
    }

    /**
     * The cache holds one value per key, so this also drops an entry that another bundle supplied
     * under the same key.
     */
    public void removeResource(ResourceBundle bundle)
    {
        synchronized (m_heap) {
            m_heap.removeElement(bundle);
        }

        String key;
	for (Enumeration e = bundle.getKeys(); e.hasMoreElements();)
        {
            key = (String)e.nextElement();
            remove(bundle, key);
        }
    }

    /**
     * The bundle argument is unused here; a later put for the same key replaces the earlier value.
     * CheckerCacheHandler overrides this to use the bundle.
     */
    protected synchronized void put(ResourceBundle bundle, String key, Object obj)
    {
	m_cacheBuffer.put(key, obj);
    }

    protected synchronized Object remove(ResourceBundle bundle, String key)
    {
	return m_cacheBuffer.remove(key);
    }

    /**
     * Stops the creator thread before clearing, so it cannot refill the cache afterwards.
     */
    public void removeAll()
    {
        m_creator.stop();
	deleteAll();
 	System.gc();
    }

    protected void deleteAll()
    {
	if (m_cacheBuffer != null)
	    m_cacheBuffer.clear();

	if (m_heap != null)
	    m_heap.removeAllElements();
    }

    /**
     * Returns the key itself when nothing is found, so a missing string shows as its ID. A
     * non-String value throws ClassCastException.
     */
    public final String getString(String key)
    {
        String str = (String)getObject(key);
        return (str == null) ? key : str;
    }

    /**
     * Checks the cache first without locking. On a miss it looks again under the heap's lock, then
     * scans the queued bundles in index order and caches the first value found. Returns null if no
     * bundle has the key.
     */
    public Object getObject(String key) throws ResManagerException
    {
        // Retrieve the resource object from cache
        final Object o = m_cacheBuffer.get(key);
        if (o != null)
            return o;

        // If the cache does not contain the resource,
        // go get and cache it
        synchronized (m_heap) {
	    // The creator may have cached the key and dropped its bundle since the look above.
	    if (m_cacheBuffer.containsKey(key))
	        return m_cacheBuffer.get(key);

	    // scan the bundles table looking for the localized resource
	    for (int i = 0; i < m_heap.size(); i++)
	    {
                ResourceBundle rb = null;
		try {
	            rb = (ResourceBundle)m_heap.elementAt(i);
       		    Object objResource = rb.getObject(key);

                    // If the resource was found, put it in the
                    // cache and break out of the scan for loop
		    if (!(rb instanceof ComponentBundle))
                    {
                        put(rb, key, objResource);
                        return objResource;
                    }
                    else
                    {
                        // In case of component, create it, put it cache
			// and break out of the scan for loop.
			Object newObj = (objResource instanceof String)? createObject((String)objResource) : objResource;
                        put(rb, key, newObj);
                        return newObj;
                    }
                }
                catch(MissingResourceException e)
                {
                    // This bundle lacks the key, so the scan moves on to the next one.
                    continue;
                }
            }
        }

        return null;
    }

    /**
     * Utility method that creates instances of classes
     * using the resource bundle strings format
     * <P> class.name or class.name | parameter.list
     *
     * @param resource  string for instance formatted as
     *                  "class.name" or "class.name | parameter.list"
     * @return          returns the <code>Object</code> created from the resource string
     */

    protected Object createObject(String resource)
    {
	return ResHelpers.createObject(resource);
    }


    /**
     * Runs the finalization cleanup at once: stops the thread and drops both structures. The
     * handler cannot be used afterwards.
     */
    void dispose()
    {
        try {
	    finalize();
	}
        catch (Throwable e) 
	{ // should never be so 
	}
    }
    protected void finalize() throws Throwable
    {
        if (m_creator != null)
        {
            m_creator.stop();
        }

	deleteAll();
	m_cacheBuffer = null;
	m_creator = null;
	m_heap = null;
    }
}
