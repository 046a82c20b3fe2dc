/*
 * Builds a product version string from the fixed major, minor and release numbers, caches it after
 * the first request, and prints it when run as a program.
 */
package shiva.jclass.bwt;

/**
 * Class Version manipulation class.
 *
 */
public class JCVersion
{
	public static final boolean transitional = false;
	/**
	 * Major version number. 
	 */
	public static final int major = 2;				
	/**
	 * Minor version number.
	 */
	public static final int minor = 0;				
	/**
	 * Release number.
	 */
	public static final int release = 5;				
	
	/**
	 * Holds the cached string; it stays null until the first call.
	 */
	static String vStr = null;
	
	public	final static String getVersionString()
	{
		// Built once, giving "JClass BWT 2.0.5", then reused.
		if ( vStr == null )
		{
			StringBuffer tmp = new StringBuffer();
			tmp.append("JClass BWT ");
			tmp.append(major);
			tmp.append(".");
			tmp.append(minor);
			tmp.append(".");
			tmp.append(release);
			vStr = tmp.toString();
		}
		return vStr;
	}

	/**
	 * Main entry point.
	 */
	public static final void main( String args[] )
	{
		System.out.println( getVersionString() );
	}

}
