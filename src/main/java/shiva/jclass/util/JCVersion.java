/*
 * Holds fixed version numbers and builds the "JClass Utilities major.minor.release" string on
 * first request, caching it in vStr; main prints that string.
 */
package shiva.jclass.util;

public class JCVersion {

    public static final int major = 1;

    public static final int minor = 0;

    public static final int release = 0;

    public static final boolean transitional = false;

    static String vStr = null;

    public static final String getVersionString() {
        if (vStr == null)
            vStr = new StringBuffer("JClass Utilities ").append(major)
                    .append(".").append(minor).append(".").
                    append(release).
                    toString();

        return vStr;
    }


    public static final void main(String args[]) {
        System.out.println(getVersionString());
    }

}
