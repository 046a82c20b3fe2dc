/*
 * Holds the version numbers of the beans package, builds the version string once on first use, and
 * main prints it.
 */
package shiva.jclass.beans;

public class JCVersion
{
	
	public final static int major = 1;
	public final static int minor = 0;
	public final static int release = 1;
	public final static boolean transitional = false;

	static String vStr = null;

	public static final String getVersionString()
	{
		// Built on the first call, for example "JClass Beans 1.0.1".
		if( vStr == null )
		{
			vStr = "JClass Beans " + major + "." + minor + "." + release;
		}
		return vStr;
	}

	public final static void main(String s[])
	{
		System.out.println(getVersionString());
	}
	
}
