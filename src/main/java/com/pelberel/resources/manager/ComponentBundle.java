package com.pelberel.resources.manager;

/**
 *  Base class of the Components bundles, where both strings and objects are stored.
 *  String values of such bundles are turned into objects when they are cached.
 *  It is abstract to indicate the need of subclassing for any possible Components group.
 *
 */
public abstract class ComponentBundle extends ListBundleWithInclude
{
    // Component type identifiers
    static final String PANEL = "PANEL";
    /**
     * Package-private, so only classes in this package can use these type names.
     */
    static final String LABEL = "LABEL";
    static final String MENU_ITEM = "MNUITEM";
    static final String BUTTON = "BTN";
    static final String LAYOUT = "LAYOUT";
    static final String RADIO_GROUP = "RADIOGROUP";
    static final String RADIO_BUTTON = "RADIOBTN";
}
