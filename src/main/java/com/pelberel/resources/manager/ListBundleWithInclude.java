package com.pelberel.resources.manager;

import java.util.ListResourceBundle;

/**
 *  Resource bundle that names other bundles to be included with it.
 *
 */
public abstract class ListBundleWithInclude extends ListResourceBundle
{
    /**
     * Fully qualified class names of bundles to include alongside this one.
     */
    public abstract String[] getIncludes();
}
