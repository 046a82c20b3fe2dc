/*
 * Default-language country names keyed by IDS_ identifiers; locale variants of this bundle follow
 * the ResourceBundle naming convention and keep these same keys.
 */
package com.pelberel.resources;

import java.util.ListResourceBundle;

/**
 *
 * This class contains contents of a resource bundle that
 * stores Countries in the default language.
 *
 */
public class CountriesBundle extends ListResourceBundle
{
    public Object[][] getContents()
    {
	return contents;
    }

    /**
     * Lookup goes through the map ListResourceBundle builds from this array, so entry order does
     * not matter. Keys are used exactly as written even where they differ from the name, as
     * IDS_ITALIA gives Italy.
     */
    static final Object[][] contents = {
      	{"IDS_ARGENTINA",   "Argentina"},
      	{"IDS_BRAZIL",      "Brazil"},
      	{"IDS_CHILE",       "Chile"},
      	{"IDS_CHINA",       "China"},
      	{"IDS_COLOMBIA",    "Colombia"},
      	{"IDS_COSTARICA",   "Costa Rica"},
      	{"IDS_FRANCE",      "France"},
	{"IDS_GERMANY",     "Germany"},
      	{"IDS_INDIA",       "India"},
      	{"IDS_INDONESIA",   "Indonesia"},
      	{"IDS_ISRAEL",      "Israel"},
	{"IDS_ITALIA",      "Italy"},
      	{"IDS_JAPAN",       "Japan"},
      	{"IDS_MALAYSIA",    "Malaysia"},
      	{"IDS_MEXICO",      "Mexico"},
      	{"IDS_NEWZEALAND",  "New Zealand"},
      	{"IDS_PHILIPPINES", "Philippines"},
      	{"IDS_TAIWAN",      "Taiwan"},
      	{"IDS_THAILAND",    "Thailand"},
      	{"IDS_TURKEY",      "Turkey"},
      	{"IDS_UK",          "United Kingdom"},
      	{"IDS_USA",         "United States"},
      	{"IDS_SINGAPORE",   "Singapore"},
      	{"IDS_SWEDEN",      "Sweden"},
      	{"IDS_SWITZERLAND", "Switzerland"},
      	{"IDS_VENEZUELA",   "Venezuela"}
    };
}
