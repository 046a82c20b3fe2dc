/*
 * Builds the intersection of several list resource bundles. The first bundle given to mergeBundle
 * is copied whole through addBundle. Each later bundle keeps only the key/value pairs it shares
 * with the current contents, through mergeCommon, while the include lists are unioned through
 * mergeAll. getContents flattens a ListResourceBundle into the String key/value rows that both
 * paths use, so the result depends on the order and number of mergeBundle calls.
 */
package com.pelberel.resources.manager;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
* The MergeBundle class. Merges only the common entries (key AND value)
* of multiple bundles.
*/

public class MergeCommonBundle extends ListBundleWithInclude {
    /**
     * Stays null until a bundle with at least one non-null entry is added; while it is null, the
     * next mergeBundle call adopts the bundle instead of intersecting with it.
     */
    private Object[][] contents;
    private String[] includes = {};

    public MergeCommonBundle() {
    }
    
    /**
     * The given bundle becomes the starting set that later merges narrow down.
     */
    public MergeCommonBundle(ResourceBundle bundle) {
	mergeBundle(bundle);
    }
    
    public Object[][] getContents() {
	return contents;
    }

    public String[] getIncludes() {
	return includes;
    }

    public boolean hasEntries() {
	return ( contents!=null && contents.length>0 );
    }

    /**
     * Returns false and changes nothing for null or non-list bundles. Example: contents {a=1, b=2}
     * merged with {a=1, b=3} leaves {a=1}.
     */
    public boolean mergeBundle(ResourceBundle b) {
	if ( b==null || !(b instanceof ListResourceBundle) )
	    return false;
	ListResourceBundle bundle = (ListResourceBundle) b;
	if ( contents==null)
	    return addBundle(bundle);

	if ( bundle instanceof ListBundleWithInclude ) {
	    includes = mergeAll(includes,((ListBundleWithInclude)bundle).getIncludes());
	}
	// An empty bundle shares nothing, so the common entries become none.
	String[][] c = getContents(bundle);
	// The cast holds because contents is assigned only from getContents or mergeCommon, and both
	// produce String rows.
	contents = ( c==null ? new String[0][2] : mergeCommon((String[][])contents,c) );
	return true;
    }

    protected void dumpBundle() {
	System.out.println("Dumping merge bundle \""+this+"\":");
	System.out.println("\n    Includes:");
	for(int i=0; i<includes.length; i++)
	    System.out.println("\n        "+includes[i]);
	System.out.println("\n    Contents:");
	for(int i=0; i<contents.length; i++)
	    System.out.println("\n        Key: "+contents[i][0]+", value: "+contents[i][1]);
    }

    /**
     * Keeps only pairs equal in both key and value, in the order of the shorter array, and returns
     * an empty array when nothing is shared. Each matched row of the larger array gets its key
     * nulled, so one row can pair only once.
     */
    protected String[][] mergeCommon(String[][] ar1, String[][] ar2) {
	// With equal lengths, ar2 counts as the smaller array. Example: {a=1, b=2, c=3} against {b=2,
	// a=9} scans the two-row array; b=2 matches and a=9 does not, giving {b=2}.
	String[][] smallest = ( ar1.length<ar2.length ? ar1 : ar2 );
	String[][] largest  = ( smallest==ar1 ? ar2 : ar1 );
	String[][] merged   = new String[smallest.length][2];
	int count = 0;
	for(int i=0; i<smallest.length; i++) {
	    for(int j=0; j<largest.length; j++) {
		if ( largest[j][0]!=null && smallest[i][0].equals(largest[j][0]) ) {
		    if ( smallest[i][1].equals(largest[j][1]) ) {
			merged[count][0] = smallest[i][0];
			merged[count][1] = smallest[i][1];
			count++;
			largest[j][0] = null;
			break;
		    }
		}
	    }
	}
	if ( count>0 ) {
	    int mergedLength;
	    // Matches fill merged from index 0 without gaps, so the first row with a null key or value
	    // marks how many rows to copy.
	    for(mergedLength=0; mergedLength<merged.length; mergedLength++) {
		if ( !(merged[mergedLength][0]!=null && merged[mergedLength][1]!=null) )
		    break;
	    }
	    String[][] finished = new String[mergedLength][2];
	    System.arraycopy(merged,0,finished,0,finished.length);
	    return finished;
	} else
	    return new String[0][2];
    }

    /**
     * Appends to ar1 each entry of ar2 that ar1 lacks, keeping ar1's entries first, and returns
     * ar1 itself when nothing is new. Example: {x, y} and {y, z} give {x, y, z}.
     */
    protected String[] mergeAll(String[] ar1, String[] ar2) {
	String[] arnew = new String[ar2.length];
	System.arraycopy(ar2,0,arnew,0,arnew.length);
	int count = arnew.length;
	for(int i=0; i<arnew.length; i++) {
	    for(int j=0; j<ar1.length; j++) {
		   if ( arnew[i].equals(ar1[j]) ) {
		    arnew[i] = null;
		    count--;
		    break;
		}
	    }
	}
	if (count>0) {
	    String[] arret = new String[ar1.length+count];
	    System.arraycopy(ar1,0,arret,0,ar1.length);
	    count = 0;
	    for(int i=0; i<arnew.length; i++)
		if (arnew[i]!=null)
		    arret[ar1.length+count++]=arnew[i];
	    return arret;
	} else
	    return ar1;
    }

    /**
     * Replaces any earlier includes and contents with the bundle's own, and returns false when the
     * bundle yields no entries.
     */
    protected boolean addBundle(ListResourceBundle bundle) {
	if ( bundle!=null ) {
	    if ( bundle instanceof ListBundleWithInclude )
		includes = ((ListBundleWithInclude)bundle).getIncludes();
	    contents = getContents(bundle);
	}
	return contents!=null;
    }

    /**
     * Keys and values must be Strings for the casts to succeed. Entries with null values are
     * dropped, and rows follow the Hashtable's enumeration order rather than the bundle's. Returns
     * null, not an empty array, when nothing is collected.
     */
    protected String[][] getContents(ListResourceBundle bundle) {
	Hashtable h = new Hashtable();
	Enumeration e = bundle.getKeys();
	Object key,value;
	while(e.hasMoreElements()) {
	    if ( (key=e.nextElement())==null )
		continue;
	    if ( (value=bundle.getObject((String)key))!=null )
		h.put(key,value);
	}
	if ( !h.isEmpty() ) {
	    String[][] c = new String[h.size()][2];
	    Enumeration e1=h.keys();
	    for(int count=0; e1.hasMoreElements() && count<h.size(); count++)
		c[count][1]=(String)h.get(c[count][0]=(String)e1.nextElement());
	    return c;
	} else
	    return null;
    }
}
