package com.pelberel.tools;

import com.pelberel.resources.manager.ResUtil;
import com.pelberel.util.AWTUtil;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

import shiva.nm.utilities.Trace;

/**
 * Loads images through a MediaTracker, retrying failed loads and
 * caching images per requesting owner.
 */
public class ImageLoader
{
    // ---------------------------------------------------------------------
    // Private Members
    // ---------------------------------------------------------------------
    private static final int numAttempts = 3; // Three tries to load image
    /**
     * Shared cache of ImageDescriptor entries for every caller. Entries are only added when a
     * requestSource is given, and removeMe drops them once no owner is left.
     */
    private static Vector imagesLoaded = new Vector();

    /**
     * Returns an 'ImageDescriptor' from the list of loaded images.
     * @param filename image file to look for
     */
    private static ImageDescriptor getImageDescriptor( String filename )
    {
	int index;
	// The lookup builds a descriptor from the filename alone. It therefore depends on
	// ImageDescriptor.equals matching descriptors with the same filename.
	if( ((index = imagesLoaded.indexOf( new ImageDescriptor( filename ) )) >= 0) )
	    return (ImageDescriptor)imagesLoaded.elementAt( index );
	else
	    return null;
    }
	
    /**
     * Load an image using a MediaTracker. The current component is used for 
     * the mediatracker.
     * So it is not necessary to use a special component for image loading.
     * @param filename name of the image to load
     * @param c component for the mediatracker.
     */
    public static Image getImage( String filename, Component c )
    {
	return getImage( null, filename, c );
    }

    /**
     * Load an image using a MediaTracker. The current component is used for 
     * the mediatracker.
     * So it is not necessary to use a special component for image loading.
     * @param requestSource requesting Object
     * @param filename name of the image to load
     * @param c component for the mediatracker.
     */
    public static Image getImage( Object requestSource, String filename, Component c )
    {
	MediaTracker t = new MediaTracker(c);
	return getImage( requestSource, filename, t );
    }

    /**
     * Load an image using a MediaTracker. The current mediatracker is used for
     * the loading.
     * @param filename name of the image to load
     * @param t        MediaTracker for the image loading.
     */
    public static Image getImage( String filename, MediaTracker t )
    {
	return getImage( null, filename, t );
    }

    /**
     * Load an image using a MediaTracker. The current mediatracker is used for
     * the loading.
     * @param requestSource requesting Object
     * @param filename name of the image to load
     * @param t        MediaTracker for the image loading.
     */
    public static Image getImage( Object requestSource, String filename, MediaTracker t )
    {
	Image image = null;
	ImageDescriptor id = null; 
	
        // Only requests with an owner read or fill the cache. A null requestSource always loads
        // through the toolkit and caches nothing.
        if( requestSource != null )
	{
	    if( (id = getImageDescriptor( filename )) != null )
	    {
		id.addOwner( requestSource );
		return id.getImage();
            }
        }

	image = Toolkit.getDefaultToolkit().getImage( filename );
        // waitForAll below waits for every image in this tracker. That includes images other
        // callers added if the tracker is shared.
        t.addImage(image, 0);

	int count = 0;
	Object[] errors = null;

	// count is post-incremented, so the body runs for count 0, 1 and 2, which is numAttempts (3)
	// passes.
	while( (count++) < numAttempts )
	{
	    try
            {
                // Interruption and other exceptions are ignored here; the error check below alone
                // decides success.
                t.waitForAll();
            }
            catch( Exception e )
            {
    	    }

	    // getErrorsAny covers all images in the tracker, not just this one. It returns null when
	    // there are none.
	    if( (errors = t.getErrorsAny()) == null )
	    {
		if( requestSource != null )
		{
		    imagesLoaded.addElement( new ImageDescriptor( image, filename, requestSource ) );
                }
		return image;
	    }
	    else
	    {   // On errors get the image again and try to load it again

		// Only this call's image is taken out of the tracker, flushed so the toolkit loads it
		// afresh, and re-added. Errors on other images in a shared tracker are not retried here.
		for( int i=0; i<errors.length; i++ )
		{
		    if( errors[i] == image )
		    {
			t.removeImage( image );
			image.flush();
			image = Toolkit.getDefaultToolkit().getImage( filename );
			t.addImage(image, 0);
		    }
		}
	    }
	}

	// error try three times and give up
	return null;
    }

    // ---------------------------------------------------------------------
    // Public Methods of ImageLoader
    // ---------------------------------------------------------------------
    /**
     * Load an array of images using a MediaTracker. The current component is used for 
     * the mediatracker.
     * So it is not necessary to use a special component for image loading.
     * The images in the resulting array have the same index as in the specified
     * 'filename'-Array of Strings.
     * @param filename filenames of the image to load
     * @param c        component for the mediatracker.
     */
    public static Image[] getImage( String[] filename, Component c )
    {
	return getImage( null, filename, c );
    }

    /**
     * Load an array of images using a MediaTracker. The current component is used for 
     * the mediatracker.
     * So it is not necessary to use a special component for image loading.
     * The images in the resulting array have the same index as in the specified
     * 'filename'-Array of Strings.
     * @param requestSource requesting Object
     * @param filename      filenames of the image to load
     * @param c             component for the mediatracker.
     */
    public static Image[] getImage( Object requestSource, String[] filename, Component c )
    {
	MediaTracker t = new MediaTracker(c);
	return getImage( requestSource, filename, t );
    }

    /**
     * Load an array of images using a MediaTracker. The current mediatracker is used for
     * the loading.
     * The images in the resulting array have the same index as in the specified
     * 'filename'-Array of Strings.
     * @param filename filenames of the image to load
     * @param t        MediaTracker for the image loading.
     */
    public static Image[] getImage( String[] filename, MediaTracker t )
    {
        return getImage( null, filename, t );
    }

    /**
     * Load an array of images using a MediaTracker. The current mediatracker is used for
     * the loading.
     * The images in the resulting array have the same index as in the specified
     * 'filename'-Array of Strings. The requestSource is used as owner given
     * for the image for persistency control.
     * @param requestSource requesting Object
     * @param filename filenames of the image to load
     * @param t        MediaTracker for the image loading.
     */
    public static Image[] getImage( Object requestSource, String[] filename, MediaTracker t )
    {
	// The result is index-aligned with filename, and a null filename array throws
	// NullPointerException.
	Image[]	imgArray = new Image[filename.length];
	ImageDescriptor id = null;

	if( requestSource != null )
	{
	    for( int i=0; i<imgArray.length; i++ )
	    {
		if( (id = getImageDescriptor( filename[i] )) != null )
		{
		    id.addOwner( requestSource );
		    imgArray[i] = id.getImage();
		}
		else
		{
		    imgArray[i] = Toolkit.getDefaultToolkit().getImage( filename[i] );
		    // Tracker IDs equal the array index here, while retries use ID 0. Since waitForAll
		    // covers every ID, the ID does not change what is waited for.
		    t.addImage(imgArray[i], i );
		}
	    }
	}
	else
	{
	    for( int i=0; i<imgArray.length; i++ )
	    {
		imgArray[i] = Toolkit.getDefaultToolkit().getImage( filename[i] );
		t.addImage(imgArray[i], i );
	    }
	}

	int count = 0;
	Object[] errors = null;

	// Unlike the single-image version, after three failed passes the array is still returned, and
	// it may hold images that failed.
	while( (count++) < numAttempts )
	{
	    try
                {
                    t.waitForAll();
                }
                catch( Exception e )
                {}

	    if( (errors = t.getErrorsAny()) == null )
	    {
		if( requestSource != null )
		{
		    for( int i=0; i<imgArray.length; i++ )
                        {
			    // Images already cached got requestSource as an extra owner above. Only new
			    // filenames get a descriptor here.
			    if( getImageDescriptor( filename[i] ) == null )
                            {
				imagesLoaded.addElement( new ImageDescriptor( imgArray[i], filename[i], requestSource ) );
                            }
                        }
		    return imgArray;
                }
		else
		    return imgArray;
	    }
	    else
	    {   
                // On errors try to load the failed images again

		for( int i=0; i<errors.length; i++ )
		{
		    for( int j=0; j<imgArray.length; j++ )
		    {
			if( errors[i] == imgArray[j] )
			{
			    t.removeImage( imgArray[j] );
			    imgArray[j].flush();
			    imgArray[j] = Toolkit.getDefaultToolkit().getImage( filename[j] );
			    t.addImage(imgArray[j], 0);
			}
		    }
		}
	    }
	}
	// error try three times and give up
	return imgArray;
    }

    /**
     * Removes requestSource as owner from every cached descriptor and drops descriptors left
     * without references. A null requestSource changes nothing.
     */
    public static void removeMe( Object requestSource )
    {
	 ImageDescriptor id = null;

	 if( requestSource != null )
	 {
            for( int i=0; i<imagesLoaded.size(); i++ )
            {
                if( (id = (ImageDescriptor)imagesLoaded.elementAt(i)) != null )
		{
		    id.removeOwner( requestSource );
                    if( !id.hasReferences() )
                    {
                        imagesLoaded.removeElement( id );
                        // removeElement shifted the following entries left, so the same index is
                        // checked again.
                        i--;
                    }
                }
            }
	}
    }

    // ---------------------------------------------------------------------
    // Image URL Stuff
    // ---------------------------------------------------------------------
    static String mainImageDirectory = null;
    static String mainImageDirectoryUnqualified = null;
    /**
     * Normalises dir to a relative path with a trailing slash: "/img" becomes "img/", and null
     * becomes "". It then prefixes the applet code base or the working directory.
     */
    public static void setImageDirectory( String dir )
    {
	if( dir == null )
	    dir = "";
	if( !dir.endsWith( "/" ) )
	    dir = dir+"/";
	if( dir.startsWith( "/" ) )
	    dir = dir.substring( 1, dir.length() );
	Applet applet = AWTUtil.getMainApplet();
        
        String codeBase = new String();
        
	if( applet != null )
        {
	    codeBase = applet.getCodeBase().toString();
	}       
        else
        {
            try
            {
                // Outside an applet the base is a file URL of user.dir, e.g. "/home/app" gives
                // "file:/home/app" and then "file:/home/app/img/".
                URL urlFile = new URL("file:" + System.getProperty("user.dir"));
                codeBase = urlFile.toString();
            }
            catch( Exception e )
            {
                Trace.debug(e.getMessage());
                e.printStackTrace();
            }
        }
	if( codeBase.endsWith( "/" ) )
	    mainImageDirectory = codeBase+dir;
	else
	    mainImageDirectory = codeBase+"/"+dir;
	mainImageDirectoryUnqualified = dir;
    }

    /**
     * Strips a leading "/" and "gifs/", then tries mainImageDirectory + file. On failure it falls
     * back to the system class path, first with the bare name, then with the unqualified directory
     * prefixed.
     */
    public static URL getImageURL( String file )
    {
	URL url;
	if( file.startsWith( "/" ) )
	    file = file.substring( 1 );

	// strip a leading gifs/ directory
	if( file.startsWith( "gifs/" ) )
	    file = file.substring( "gifs/".length() );

	try
	{
	    // Before setImageDirectory runs, mainImageDirectory is null and the string starts with
	    // "null". It has no protocol, so MalformedURLException leads to the class path fallback.
	    url = new URL( mainImageDirectory + file );
	    // Opening the stream serves as a check that the file exists; an IOException moves on to
	    // the class path lookup.
	    InputStream in;
	    if( (in = url.openStream()) == null )
		throw new IOException();
	    in.close();
	    return url;
	}
	catch( MalformedURLException e )
	{
	    if( (url = ClassLoader.getSystemResource( file )) != null )
		return url;
	    else
		return ClassLoader.getSystemResource( mainImageDirectoryUnqualified + file );
	}
	catch( IOException e )
	{
	    if( (url = ClassLoader.getSystemResource( file )) != null )
		return url;
	    else
		return ClassLoader.getSystemResource( mainImageDirectoryUnqualified + file );
	}
    }

    /**
     * Using ResUtil gets the URL of the given GIF file name.
     * @param resource name of the resource
     * @return resulting URL
     */
    public static final URL getImageResource( String resource )
    {
	String str = ResUtil.get( resource );
	return getImageURL(str);
    }

    /**
     * Loads an image from resources
     * @param resource name of the image resource
     * @return resulting image
     */
    public static final Image getImage( String resource )
    {
	// Unlike getImage(String, Component), this takes a resource name resolved through ResUtil, not
	// a file name.
	return getImage( getImageResource(resource) );
    }
    
    /**
     * Loads an image from the given URL
     * @param url URL determining location to load image from
     * @return resulting image
     */
    public static final Image getImage( URL url )
    {
	// Returns at once without waiting for the image; there is no tracker, cache or retry on this
	// path.
	return Toolkit.getDefaultToolkit().getImage( url );
    }

}
