package com.pelberel.resources.manager;

import java.applet.Applet;
import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * A Resource manager maintains a list of resource bundles, from which all components of 
 * an application can use a common method for getting resources.
 *<p>
 * Once a resource is registered, its key/value pairs can be directly addressed with 
 * <code>get()</code>. A resource can be removed from the Manager with 
 * <code>removeBundle()</code>, while <code>wipeBundle()</code> removes it regardless
 * of its reference count.
 *<p> 
 * Resources can be addressed by a FormatString :
 *<p><pre>
 *     somekey=An Example of Format String.<nl>Something happened on {0,date} at {0,time} to file {1}.
 *</pre><p>
 * Using the <code> get( String , Object object )</code> with a simple object. This
 * version of <code> get() </code> has been written to address bundles which contain
 * only one parameter key (eg: 0). Use <code> get( String , Object[] format )</code>
 * with an array of objects if the format contains multiple entries (e.g: 1, 2, 3)
 *<p>
 * <b>HINT</b> use  <code> ResManager.get(key, Object[] object)</code> the same 
 * way as java.text.MessageFormat.format() 
 *<p>
 * ResManager uses no AWT class beyond java.applet.Applet.
 *@see CacheHandler
 */
public class ResManager {
    // applet parameter holding the locale ("language,country[,variant]")
    public static final String LOCALE_APPLETPARAM="language";
    // applet parameter holding the bundle name
    public static final String RESOURCE_APPLETPARAM="resource";
    
	/**
	 * A registered bundle, its includes and its reference count.
	 */
	class BundleEntry  {
		private String bundleName;
		private transient ResourceBundle bundle;
		private transient String [] includes;
		private int refCount=1;

		/**
		 * The bundle is looked up with the manager's locale at this moment, so selectLocale only
		 * affects entries created after it.
		 */
		public BundleEntry(String name) throws ResManagerException {
			bundleName=name;
			bundle=createBundle(name);
			// Only a ListBundleWithInclude supplies includes; for any other bundle includes stays
			// null.
			if (bundle instanceof ListBundleWithInclude) {
                includes=((ListBundleWithInclude)bundle).getIncludes();
            }
		}

		public BundleEntry(ResourceBundle bundle) throws ResManagerException {
			if (bundle==null)  {
				throw new ResManagerException(this + " had a null bundle pointer !");
            }
			// A bundle passed in directly is named after its class, so every bundle read from a
			// stream gets the PropertyResourceBundle class name.
			bundleName=bundle.getClass().getName();
			this.bundle=bundle;
			if (this.bundle instanceof ListBundleWithInclude) {
                includes=((ListBundleWithInclude)this.bundle).getIncludes();
            }
		}

		/**
		 * getName() without conversion
	     */
		public final String getName()  { 
			return bundleName; 
		}

		/** 
		 * returns the resource bundle of this entry
		 */
		public final ResourceBundle getBundle() {
			return bundle;
		}

		/** 
		 * returns NULL if the bundle has no includes
		 */
		public final String[] getIncludes() {
			return includes;
		}

		public final int getRefCount() {
			return refCount;
		}

		public final void incCount(){
			refCount++;
		}

		/**
		 * An entry's count never drops below 1; callers remove the entry at count 1 instead of
		 * decrementing.
		 */
		public void decCount() {
			if (refCount==1) {
				throw new ResManagerException(this + " : cannot decrement reference count : count is 1");
			}
			refCount--;
		}

		public Enumeration getKeys() {
			return bundle.getKeys();
		}

		/* 
 		* call ResourceBundle.getBundle() to instantiate the bundle for the current Locale
		*/           
	   	private ResourceBundle createBundle(String name) 
    	throws ResManagerException {
        	try {
				return ResourceBundle.getBundle(name, m_currentLocale);
        	}   
        	catch (java.lang.Exception e) {
				throw new ResManagerException(name + " : class not found " + e.toString());
        	}   
    	}
 
		public String toString() {
			String text=new String();
			text+=bundleName+"\n";
			text+="registered : 1 /"+refCount+"\n";	
			if (includes==null) {
                text+="no includes\n";
            }
			else {
                text+="includes   : "+includes.length+"\n";
            }
			return text;
		}
	}

	/**
	 * Allow access to a list of Bundles, with the option to include the reference count information. 
	 */
	class BundleNameEnumerator implements java.util.Enumeration {
		private Enumeration entries;
		private boolean showCount;
	
		public BundleNameEnumerator(ResManager resmanager, boolean showCount) {
			entries=resmanager.m_bundles.elements();
			this.showCount=showCount;
		}
	
		public Object nextElement() throws NoSuchElementException {
			BundleEntry entry=(BundleEntry)entries.nextElement();
			String name=entry.getName();
			if (showCount) {
                // With showCount, a name comes out as, e.g., "Msgs 2".
                name+=" "+entry.getRefCount();
            }
			return name;
		}

		public boolean hasMoreElements() {
			return entries.hasMoreElements();
		}
	}

	/**
	 * Enumerates the keys of all registered bundles.
	 */
	class AllBundlesEnumerator implements java.util.Enumeration {
		private Enumeration entries;
		private Enumeration current;
	
		public AllBundlesEnumerator(ResManager rm) {
			entries=rm.m_bundles.elements();
			// With no registered bundles current stays null, and the enumeration is empty from the
			// start.
			current=entries.hasMoreElements() 
				? ((BundleEntry)entries.nextElement()).getKeys() 
				: null;
		}
	
		public Object nextElement() throws NoSuchElementException {
			if(current==null) {
                throw new NoSuchElementException("ResManager enumeration :  no more keys !");
            }
			if (!current.hasMoreElements()) {
                // When the current bundle's keys run out, the next registered bundle's keys take
                // over.
                current=((BundleEntry)entries.nextElement()).getKeys();
            }
			return current.nextElement();
		}
	
		public boolean hasMoreElements() {
			return current == null ? false : current.hasMoreElements() ? true : entries.hasMoreElements();
		}
	}

	/**
	 * Enumerate Keys contained in a ResourceBundle and in its included bundles
	 */
	class BundleEntryEnumerator implements Enumeration {
		private Enumeration current;
		String [] includes;
		int count;
	
		public BundleEntryEnumerator(BundleEntry be) {
			current=be.getKeys();
			includes=be.getIncludes();
			// count is the number of includes not yet visited; includes are walked from the last
			// one to the first.
			count=(includes==null ? 0 : includes.length); 
		}
	
		public Object nextElement() {
			if (!current.hasMoreElements()) {
				if (count==0) {
                    throw new NoSuchElementException("No more bundle entries !");
                }
				BundleEntry entry = exists(includes[count-1]);
				// Every include must still be registered while its parent is enumerated.
				if (entry==null)  {
                    throw new InternalError(this +" : "+includes[count-1]+" was not found !");
                }
				current=entry.getKeys();
				count--;
			}
			return current.nextElement();
		}

		public boolean hasMoreElements() {
			return count==0 ? current.hasMoreElements() : true;
		}
	}

	/* 
	 * The active Locale defaults to the default Locale.
	 */		
	protected Locale m_currentLocale=Locale.getDefault();

	/* 
     * the m_bundles Vector holds a list of registered <code>BundleEntry</code>
     */
	protected Vector m_bundles
	=new Vector(20);

	protected CacheHandler m_cache = new CacheHandler();

	/** 
	 * returns the keys of all the BundleEntry registered by the manager
	 */
	public Enumeration keys() {
		return new AllBundlesEnumerator(this);
	}

	/**
	 * Enumerates all the keys registered by a given Bundle, including its included Bundle(s).
	 */
	public Enumeration keys(String bundleName) {
		return keys(bundleName,true);
	}

	/**
	 * Enumerates all the keys registered by a Bundle.
	 * if the flag is set to TRUE, the enumeration will include the keys
	 * of the included Bundle(s) 
	 */
	public Enumeration keys(String bundleName, boolean enumIncludes) 
	throws NoSuchElementException {
		// Unlike the other lookups, an unknown name here throws instead of yielding null or 0.
		BundleEntry entry=exists(bundleName);
		if (entry==null) {
			throw new NoSuchElementException(this + " : " + bundleName + " not registered.");
        }
		return enumIncludes ? new BundleEntryEnumerator(entry) : entry.getKeys();
	}

	/**
	 * Allows access to the names of the registered bundles. 
	 * Optionally includes the reference count for the resources.
	 */
	public Enumeration bundles(boolean showCount) {
		return new BundleNameEnumerator(this,showCount);
	}

	/**
	 * Registers a property bundle read from a stream.
	 */
	public synchronized void registerBundle(InputStream is) 
	throws ResManagerException {
		PropertyResourceBundle prb=null;
		try {
			// An already buffered stream is used as is; any other stream is wrapped once.
			prb=new PropertyResourceBundle( is instanceof BufferedInputStream ? is : new BufferedInputStream(is) );
		}
		catch (java.io.IOException e) {
			// A stream that cannot be read registers nothing.
			throw new ResManagerException(e + " : unable to open Stream.");
		}
		registerBundle(prb);
	}

	/**
	 * Registers resource class by <i>name</i>.
	 * An already registered bundle only gets its reference count incremented.
	 */
	public synchronized void registerBundle(String name) 
	throws ResManagerException {
		BundleEntry entry=exists(name);	
		if (entry==null) {
			entry=new BundleEntry(name);
			register(entry);
		}
		else {
			entry.incCount();
        }
	}

	/**
	 * Registers resource class by <i>name</i> and adds it to the cache right away.
	 * An already registered bundle only gets its reference count incremented.
	 */
	public synchronized void registerBundleNow(String name) 
	throws ResManagerException {
		BundleEntry entry=exists(name);	
		if (entry==null) {
			entry=new BundleEntry(name);
			register(entry, true);
		}
		else {
			entry.incCount();
		}
	}

	/**
	 * Removes one or more Bundles, and includes bundle(s) (if <i>rmIncludes</i> is set)
	 * from the list held by the Manager.
	 */
	public synchronized void removeBundle(String name, boolean rmIncludes) {
		BundleEntry entry=exists(name);
		if (entry!=null) {
			// With rmIncludes the entry and all its includes are dropped whatever their counts;
			// otherwise only this entry's count is touched and its includes stay registered.
			if (rmIncludes) {
                remove(entry);
            }
			else {
				if (entry.getRefCount()==1) {
                    wipeBundleEntry(entry, false);
                }
				else {
                    entry.decCount();
                }
			}
		}
	}

	private void remove(BundleEntry entry) {
		String [] includes=entry.getIncludes();
		if (includes!=null) {
			for (int i=0; i<includes.length; i++) {
				BundleEntry includedEntry=exists(includes[i]);
				if (includedEntry!=null) {
                    // Included entries go first, each with its own includes, before the entry
                    // itself.
                    remove(includedEntry);
                }
			}
		}
		wipeBundleEntry(entry, false);
	}

	/**
	 * Scrub the ResManager AND the cache for a given Bundle name.
	 * Wiping a Bundle removes the Bundle (and childBundles if wipeIncludes 
	 * flag is set) regardless of the reference count.
	 * Note : it is the user responsibility to make sure this is what 
	 * is expected.
	 */
	public synchronized void wipeBundle(String bundleName, boolean wipeIncludes) {
		BundleEntry entry=exists(bundleName);
		if (entry!=null) {
			wipeBundleEntry(entry, wipeIncludes);
		}
	}

	private void wipeBundleEntry(BundleEntry entry, boolean wipeIncludes) { 
		String [] includes=entry.getIncludes();
		// Without wipeIncludes only this entry goes; its includes stay registered.
		if (wipeIncludes && includes!=null) {
			for (int i=0; i<includes.length; i++) {
				BundleEntry includedEntry=exists(includes[i]);
				if (includedEntry!=null) {
                    wipeBundleEntry(includedEntry, true);
                }
			}
		}
		// The bundle leaves both the cache and the list, so get() no longer finds its keys.
		getCache().removeResource(entry.getBundle());
		m_bundles.removeElement(entry);
	} 

	/**
	 * Registers a resource bundle.
	 * An already registered bundle only gets its reference count incremented.
	 */
	public synchronized void registerBundle(ResourceBundle rc) 
	throws ResManagerException {
		BundleEntry entry=exists(rc);
		if (entry==null) {
			entry=new BundleEntry(rc);
			register(entry);
		}
		else {
			entry.incCount();
        }
	}

	/**
	 * Registers a resource bundle.
	 * An already registered bundle only gets its reference count incremented.
	 */
	public synchronized void registerBundleNow(ResourceBundle rc) 
	throws ResManagerException {
		BundleEntry entry=exists(rc);
		if (entry==null) {
			entry=new BundleEntry(rc);
			register(entry, true);
		}
		else {
			entry.incCount();
        }
	}

	private void register(BundleEntry entry) throws ResManagerException {
		register(entry, false);
	}

	private void register(BundleEntry entry, boolean now) throws ResManagerException {
		String [] includes=entry.getIncludes();
		if (includes!=null) {
			// Includes are registered before the bundle itself, with the same now flag, so they
			// are in the list first.
			for (int i=0; i<includes.length; i++) {
				BundleEntry newEntry=exists(includes[i]);
				if (newEntry==null) {
					newEntry=new BundleEntry(includes[i]);
					register(newEntry, now);
				}
				else {
                    newEntry.incCount();
                }
			}
		}
		try {
			// A bundle whose keys cannot be listed is added neither to the list nor to the cache;
			// includes registered above stay registered.
			entry.getKeys();
		}
		catch (IllegalArgumentException e) {
			// the bundle cannot enumerate its keys : it is not registered
			return;			
		}
		m_bundles.addElement(entry);
		getCache().addResource(entry.getBundle(), now); 
	}

	/**
	 * Removes a bundle name (and its includes) then registers it again.
	 */
	public synchronized void mergeBundle(String strBundle) {
		// At count 1 the entry is dropped and rebuilt for the current locale with count 1; at
		// count 3 it goes to 2 and back to 3, and the same bundle is kept.
		removeName(strBundle);
		registerBundle(strBundle);
	}

	/**
	 * Write to stdout a list of resource bundles managed by this instance.
	 * Useful to verify bundle names and associated reference counts.
	 */
	public synchronized void dumpRegisteredBundles() {
		System.out.println("----- Registered Bundles ------");
		Enumeration e=bundleEntries().elements();
		while (e.hasMoreElements()) {
			System.out.println(((BundleEntry)e.nextElement()).toString());
		}
	}

	/**
	 * the list of registered bundle entries.
	 */
	protected Vector bundleEntries() {
		return m_bundles;
	}

	/**
	 * how many bundles are registered.
	 */
	public synchronized int countBundles() {
		return bundleEntries().size();
	}

	/** what is the ref count for a bundle.
	 */
	public synchronized int refCount(String bundleName) {
		BundleEntry entry=exists(bundleName);
		return entry==null ? 0 : entry.getRefCount();
	}

	/* what is the ref count for a bundle resource
	 */
	public synchronized int refCount(ResourceBundle bundle) {
		BundleEntry entry=exists(bundle);
		return entry==null ? 0 : entry.getRefCount();
	}

	private void removeName(String strBundle) {
		BundleEntry entry=exists(strBundle);
		if (entry!=null) {
			// Includes are decremented or dropped too, even when this entry is only decremented.
			if (entry.getRefCount()>1) {
                entry.decCount();
            }
			else {
                // The entry's keys leave the cache with it, as in removeBundle.
                wipeBundleEntry(entry, false);
            }
			String [] includes=entry.getIncludes();
			if (includes!=null) {
                for (int j=0; j<includes.length; j++) {
                    removeName(includes[j]);
                }
            }
		}
	}

	protected synchronized ResourceBundle getBundle(String bunName) {
		BundleEntry entry=exists(bunName);
		return entry==null ? null : entry.getBundle();
	}

	// returns the registered entry with that name, or null
	BundleEntry exists(String strBundle) {
		BundleEntry entry=null;
		// Linear scan; the first entry with that name wins.
		for (Enumeration e=m_bundles.elements(); e.hasMoreElements();) {
			entry=((BundleEntry)e.nextElement());
			if (entry.getName().equals(strBundle)) {
				return entry;
            }
		}
		return null;
	}
	 
	// returns the registered entry holding that bundle, or null
	BundleEntry exists(ResourceBundle bundle) {
		BundleEntry entry=null;
		for (Enumeration e=m_bundles.elements(); e.hasMoreElements();) {
			entry=((BundleEntry)e.nextElement());
			// ResourceBundle does not override equals, so only the very same instance matches.
			if (entry.getBundle().equals(bundle)) {
				return entry;
            }
		}
		return null;
	}

	/**
	 * register the bundle using the applet's parameters
	 */
	public synchronized void registerBundle(Applet applet) throws ResManagerException {
		if (applet==null) {
			throw new ResManagerException(this + " : registerBundle : Null applet pointer !");
		}
		// The locale is set first because the bundle is created with the locale current at
		// registration; it also stays selected for later registrations.
		selectLocale(parseLocaleParam(applet));
		registerBundle(parseBundleParam(applet));
	}

	/* register the bundle using the applet's parameters and add it to the cache right away
	 */
	public synchronized void registerBundleNow(Applet applet) throws ResManagerException{
		if (applet==null) {
			throw new ResManagerException(this + " : registerBundleNow : Null applet pointer !");
		}
		selectLocale(parseLocaleParam(applet));
		registerBundleNow(parseBundleParam(applet));
	}

	/* local parse routine
	 */
        private Locale parseLocaleParam(Applet applet) throws ResManagerException {
                String localeParam=applet.getParameter(LOCALE_APPLETPARAM);
                if (localeParam==null) {
                        // Without the parameter the current locale is kept.
                        return m_currentLocale;
                }

		// Empty tokens are skipped, so "en,,US" gives two tokens and "" or ",," gives none.
		StringTokenizer tk=new StringTokenizer(localeParam,",");
		String [] tokens=new String[tk.countTokens()]; 
		int count=0;
		while (tk.hasMoreTokens()) {
                        tokens[count++] = tk.nextToken();
                }
                Locale newLocale = null;
		switch (count) {
                        case (1) : 
                                throw new ResManagerException("Too few parameter in <Applet tag>");
                        case (0) : 
                                throw new ResManagerException("No \""+LOCALE_APPLETPARAM+"\" parameter for locale in <Applet> tag.");
                        case (2) : 
                                // "fr,ca" gives language "fr" and country "CA".
                                newLocale = new Locale(tokens[0].toLowerCase(),tokens[1].toUpperCase());
                                break;
                        default  : // 3+
                                // "en,US,WIN" sets the variant "WIN"; tokens past the third are
                                // ignored.
                                newLocale = new Locale(tokens[0].toLowerCase(),tokens[1].toUpperCase(),tokens[2]);
		}
                return newLocale;
        }

		private String parseBundleParam(Applet applet) throws ResManagerException {
                        String bundleName=applet.getParameter(RESOURCE_APPLETPARAM);
			if (bundleName==null) {
                                throw new ResManagerException("No parameter \""+RESOURCE_APPLETPARAM+"\" in <Applet> Tag");
                        }
                        // Slashes become dots: "com/x/Msgs" becomes "com.x.Msgs".
                        bundleName=bundleName.replace('/','.');
                        int idx;
                        // A name with no dot is prefixed with the applet's package: the applet
                        // class name up to and including its last dot; the default package adds
                        // nothing.
                        if ( (idx=bundleName.lastIndexOf('.'))==-1) {
                                // relative
                                String codebase=applet.getClass().getName();
				idx=codebase.lastIndexOf('.');
                                codebase=codebase.substring(0,idx+1);
                                bundleName=codebase+bundleName;
                        }
			return bundleName;
		}

	
		/**
		 * Defines the Locale used for bundles registered afterwards.
		 *@param   l the new Locale
		 */
		public void selectLocale(Locale l) {
			// Entries already registered keep the locale they were created with.
			m_currentLocale=l;
		}
	
        /**
		 * returns a resource String.
		 * @param   key a value for the resource's left-hand member
	     */
		public final String get(String key) {
			return getCache().getString(key);
		}

	    /**
	     * Performs substitution based on the selected Locale's format 
		 * 
	     * @param   key a value for the <code>key</code> entry in the resource 
		 * @param	o simple string substitution
		 */
		public String get(String key, Object o) 
		throws ResManagerException {
			String s=get(key);
			// key not found : returned as is
			if (s.equals(key)) {
                return key;
            }
			String msg=null;
			try {
				// The object fills {0} only; placeholders such as {1} are left in the text as
				// written.
				Object [] args = new Object[1];
				args[0]=o;
				msg=MessageFormat.format(s, args);
			}
			catch ( IllegalArgumentException e) {
				// Also thrown when the argument does not fit its placeholder, e.g. a String for
				// {0,date}.
				throw new ResManagerException(s +" : Illegal String Format (check that resource specifies format tags)");
			}
			return msg;
	        }
	
	     /**
	     * Performs substitution based on the selected Locale's format A MessageFormat's 
	     * format pattern is a resource's RHS value writting with placeholders for arguments
	     * and optional formatting commands :
	     *		<p><pre>
	     *			soemKey={0,date} {0,time} - An error occurred for user {1}
	     *		</pre><p>
	     * @param   key a value for the <code>key</code> entry in the resource
		 * @param	format the arguments substituted in the pattern
	     */
		public String get(String key, Object [] format) 
		throws ResManagerException {	
			String s=get(key);
			// key not found : returned as is
			if (s.equals(key)) {
                return key;
            }
			
			String msg=null;	
			try {
				msg=MessageFormat.format(s, format);	
			}
			catch (IllegalArgumentException e) {
				throw new ResManagerException(s +" : Illegal String Format (check that resource specifies format tags)");
			}	
			return msg;
		}

	    /**
	     * In case of ambuiguity (e.g non-String entries), you may inquire for an 
		 * OBJECT associated with a key (you, of course, need to cast the resulting 
		 * object to appropriate class).
	     * @param   key a value for the <code>key</code> entry in the resource
	     */
		public final Object getObject(String key) 
		throws ResManagerException {
			return getCache().getObject(key);
		}
		
		protected CacheHandler getCache() {
			return m_cache;	
		}
				
		/**
		 * Use dispose() to force the destruction of all containers allocated by 
		 * ResManager (mainly the cache and the bundles' tables) instead of waiting
		 * for the VM garbage collection subsystem to pick it up. 
	     */
		public void dispose() {
			try {
				// Anything thrown while releasing is swallowed; afterwards m_bundles and m_cache
				// are null and the manager cannot be used again.
				finalize();
			}
			catch (Throwable e) {
			}
		}
	
		protected void finalize() throws Throwable {
			// The null checks let this run twice, once from dispose() and once from garbage
			// collection.
			if (m_cache!=null ) {
				m_cache.dispose();
            }
			if (m_bundles!=null) {
				m_bundles.removeAllElements();
            }
			m_bundles=null;
			m_cache=null;
		}
    }
