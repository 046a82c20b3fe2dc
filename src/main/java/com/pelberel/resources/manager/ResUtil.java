package com.pelberel.resources.manager;

import com.pelberel.tools.ImageLoader;

import java.applet.Applet;
import java.awt.GridBagConstraints;
import java.awt.Image;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * A class to ease ResourceBundle access.
 */
public class ResUtil
{
	/**
	 * Created lazily by the first call that needs it. Register, locale, remove, wipe and merge
	 * calls create it; lookups expect it to exist already.
	 */
	private static ResManager resManager = null;
	/**
	 * Fixed before the manager is created. While it is true, resManager is a CheckerResManager,
	 * which is what getChecker relies on.
	 */
	private static boolean checkActive;
    /**
     * Set when the manager is created; quickStats reports uptime from it.
     */
    private static long startTime;

	protected ResUtil() {
	}

	/**
	 * Should be called BEFORE any resource bundle is registered.
	 * @param check true for Checking (performance issues)
	 */
	public final static void setChecking(boolean check)
	{
    	// Once a manager exists, its type can no longer follow the flag. The request is refused
    	// and the flag is left unchanged.
    	if(resManager != null)
		{
System.out.println("Some resources are already registered : ResManager check state not changed !");
            return;
        }

        if(check)
System.out.println("WARNING : Using CheckerResManager instead of " + "ResManager !\nShould be used for debug purpose only...");
        
        checkActive = check;

		// Created right away so later registrations use a manager of the matching kind.
		createManager();
	}
	
	/**
	 * Register a ResourceBundle, loads it, caches it and register it for loaded Components.
	 */
	public final static void registerBundle(InputStream is) throws ResManagerException
	{
		if(resManager == null)
			createManager();

		resManager.registerBundle(is);
	}
	
	/**
	 * Register a ResourceBundle, loads it, caches it and register it for loaded Components.
	 */
	public final static void registerBundle(String className) throws ResManagerException
	{
		if(resManager == null)
			createManager();

		resManager.registerBundle(className);
	}

	public static void registerBundle(ResourceBundle rc) throws ResManagerException
	{
		if(resManager == null)
			createManager();

		resManager.registerBundle(rc);
	}

	/**
	 * Register a ResourceBundle, preferring an immediate loading instead of a lazy loading.
	 */
	public final static void registerBundleNow(String className) throws ResManagerException
	{
		if(resManager == null)
			createManager();

		resManager.registerBundleNow(className);
	}

	/**
	 * Register a ResourceBundle by its resources, preferring an immediate loading instead of a lazy loading.
	 */
	public static void registerBundleNow(ResourceBundle rc) throws ResManagerException
	{
		if (resManager == null)
			createManager();

		resManager.registerBundleNow(rc);
	}

	/**
	 * Register a Bundle coming from an Applet. The replace flag is not used.
	 */
	public static void registerBundle(Applet applet, boolean replace) throws ResManagerException
	{
		if (resManager == null)
			createManager();

		resManager.registerBundle(applet);
	}

    public static void registerBundleNow(Applet applet) throws ResManagerException
    {
		if (resManager == null)
			createManager();

		resManager.registerBundleNow(applet);
    }

    public static void registerBundle(Applet applet) throws ResManagerException
    {
		if (resManager == null)
			createManager();

		resManager.registerBundle(applet);
	}

	public static void selectLocale(Locale l)
	{
		if(resManager == null)
			createManager();

		resManager.selectLocale(l);
	}
	
	/**
	 * Removes a bundle, optionally those it includes.
	 */
	public static void removeBundle(String bundleName, boolean removeIncludes)
	{
		if(resManager == null)
			createManager();

		resManager.removeBundle(bundleName, removeIncludes);
	}

	public static void removeBundle(String bundleName)
	{
		removeBundle(bundleName, false);
	}

	/**
	 * "Wipes" a bundle, taking care of referenced objects.
	 * @removeIncludes true for recursively wiping included bundles.
	 */
	public static void wipeBundle(String bundleName, boolean removeIncludes)
	{
		if(resManager == null)
			createManager();

		resManager.wipeBundle(bundleName, removeIncludes);
	}

	public static void wipeBundle(String bundleName)
	{
		wipeBundle(bundleName, false);
	}

	/**
	 * How many components have register the passed bundle ?
	 */
	public static int referenceCount(String bundle)
	{
		// Reports 0 rather than creating a manager when nothing has been registered.
		if(resManager == null)
			return 0;

		return resManager.refCount(bundle);	
	}

	public static int referenceCount(ResourceBundle bundle)
	{
		if(resManager == null)
			return 0;

		return resManager.refCount(bundle);
	}

	/**
	 * Merge a ResourceBundle in the ResourceBundle cache, literally including into it all the components of the passed one.
	 */
	public final static void mergeBundle(String bundleName)
	{
		if(resManager == null)
			createManager();

		resManager.mergeBundle(bundleName);
	}

	/**
	 * Unlike the register methods, lookups do not create the manager. A bundle must be registered,
	 * or setChecking called, before any get, getObject or keys call.
	 */
	public static ResourceBundle getBundle(String bunName)
	{
		return resManager.getBundle(bunName);
	}
	
	public final static String get(String key)
	{
		return resManager.get(key);
	}

	public final static String get(String key, String param)
	{
		// The cast selects the single-parameter overload; without it this method would call
		// itself.
		return get(key, (Object)param);
	}

	public final static String get(String key, String param1, String param2)
	{
		// The strings are passed as the parameter array of the key lookup.
		String[] strings = {param1, param2};
		return get(key, strings);		
	}

	public final static String get(String key, String param1, String param2, String param3)
	{
		String[] strings = {param1, param2, param3};
		return get(key, strings);		
	}
	
	public final static String get(String key, Object param) throws ResManagerException
	{
		return resManager.get(key, param);		
	}

	public final static String get(String key, Object[] params) throws ResManagerException
	{
		return resManager.get(key, params);		
	}
	
	/**
	 * Loads an Image from a ResourceBundle using an ImageLoader.
	 */
	public final static Image getImage(String key) throws ResManagerException
	{
		// The string stored under key is handed to ImageLoader.
		return ImageLoader.getImage(resManager.get(key));
	}

    /**
	 * Returns a GridBagConstraints associated with the passed key.
	 */
	public final static GridBagConstraints getConstraints(String key) throws ResManagerException
	{
		// Throws ClassCastException if the key maps to anything other than a GridBagConstraints.
		return (GridBagConstraints) resManager.getObject(key);
	}

    
	public final static String getGridLayout(String key) throws ResManagerException
	{
        return (String) resManager.getObject(key);
	}

	/**
	 * Return any kind of object associated to the key.
	 */
	public final static Object getObject(String key) throws ResManagerException
	{
		return resManager.getObject(key);
	}

	/**
	 * Returns an enumeration of all valid keys, from every registered ResourceBundle.
	 */
	public static Enumeration keys()
	{
		return resManager.keys();
	}

    /**
	 * Returns an enumeration of all the keys of a passed ResourceBundle, if it is registered.
	 */
	public static Enumeration keys(String bundleName)
	{
		return resManager.keys(bundleName);
	}

	/**
	 * Enumerates all registered ResourceBundles.
	 */
	public Enumeration bundles(boolean showCount) {
 		return resManager.bundles(showCount);
	}

	public final static void dumpRegisteredBundles() {
		resManager.dumpRegisteredBundles();
	}

	public final static void dumpCache() {
		// Does nothing when checking is inactive. The guard also keeps getChecker from casting a
		// plain ResManager.
		if(checkActive)	getChecker().dumpCache();
	}

	public final static void dumpMissingKeys() {
		if(checkActive) getChecker().dumpMissingKeys();
	}

	public final static void dumpStringLocation(String strResource) {
		if(checkActive) {

			Vector v = getChecker().whereIsString(strResource);

			if(v == null) {
				System.out.println("No resource \"" + strResource + "\" found in resource bundles.");
				return;
			}

			System.out.println("--- Location of <" + strResource + "> (Resource) ---");

			for(Enumeration e = v.elements(); e.hasMoreElements(); )
				System.out.println((String)e.nextElement());
		}
	}

	public final static void dumpKeyLocation(String key) {

		if(checkActive) {

			Vector v = getChecker().whereIsKey(key);
			if(v == null) {
				System.out.println("No key \"" + key + "\" found in resource bundles.");
				return;
			}

			System.out.println("--- Location of <" + key + "> (Key) ---");

			for(Enumeration e = v.elements(); e.hasMoreElements(); )
				System.out.println((String)e.nextElement());
		}
	}

  public static void dumpDuplicateKeys() {
    if (checkActive) {
System.out.println("ResUtil --- Dumping Duplicate keys ---");
      Hashtable table = getChecker().getDuplicateKeys();
      for (Enumeration e = table.keys(); e.hasMoreElements(); ) {
        Object key = e.nextElement();
        Vector duplicates = ((DuplicateKey) table.get(key)).getDuplicates();
        // Only keys found more than once are listed.
        if (duplicates.size() > 1) {
System.out.println("\n--- " + key.toString() + " has " + duplicates.size() + " duplicates ---");
          for (Enumeration dups = duplicates.elements(); dups.hasMoreElements(); )
System.out.println(dups.nextElement().toString());
        }
      }
    }
    else
System.out.println("ResUtil.dumpDuplicateKeys() not available : checking not active.");    
  }

  public static void dumpDuplicateElements() {
    if (checkActive) {
System.out.println("ResUtil --- Dumping Duplicate Elements ---");
		Hashtable table = getChecker().getDuplicateElements();
		for (Enumeration e = table.keys(); e.hasMoreElements(); ) {
			Object key = e.nextElement();
			Vector duplicates = ((DuplicateElement)table.get(key)).getDuplicates();
			if(duplicates.size() > 1) {
System.out.println("\n--- " + key.toString() + " has " + duplicates.size() + " duplicates ---");
				for(Enumeration dups = duplicates.elements(); dups.hasMoreElements(); )
System.out.println(dups.nextElement().toString());
			}
		}
    }
    else
System.out.println("ResUtil.dumpDuplicateElements() not available : checking not active.");    
  }

	public static long getRegisteringTime() {

		// These figures are read only from a CheckerResManager; without checking, 0 is returned.
		return checkActive ? getChecker().getRegisteringTime() : 0;
	}

	public static long getAccessTime() {
		return checkActive ? getChecker().getAccessTime() : 0;
	}

	public static long getAccessCount() {
		return (checkActive) ? getChecker().getAccessCount() : 0;
	}

	public static double getAverageAccessTime() {
		return checkActive ? getChecker().getAverageAccessTime() : 0;
	}
        
    public static void quickStats()
    {
      String text = checkActive ? "ResManager (DEBUG) " : "ResManager ";
      // Elapsed time is in milliseconds since the manager was created.
      text += (startTime == -1) ? " : supposed not to be running" : " has been running for " + new Long(System.currentTimeMillis() - startTime).toString();
      System.out.println(text);
      // Needs an existing manager, since countBundles is called unconditionally.
      System.out.println("Registered bundles : " + resManager.countBundles());

      if (checkActive) {
         System.out.println("Keys : " + getChecker().countKeys());
         System.out.println("elapsed time registering : " + getChecker().getRegisteringTime());

         System.out.println("" + getAccessCount() + " keys accessed in " + getAccessTime() + " ms");
         System.out.println("Average key access time : " + getAverageAccessTime() + " ms");
         System.out.println("Nb of missing keys : " + getChecker().getMissingKeys().size());
      }
    }

	private final static void createManager()
	{
        startTime = System.currentTimeMillis();
		resManager = (checkActive) ? new CheckerResManager() : new ResManager();
	}

	/**
	 * Callers test checkActive first; otherwise this cast can fail with ClassCastException.
	 */
	private final static CheckerResManager getChecker() throws ClassCastException
	{
		return (CheckerResManager) resManager;
	}
	
}
