package com.pelberel.nm.frontend.commands;

import com.pelberel.tools.ClassHelpers;

/**
 * class CommandLoader loads command instance using <CODE>ClassHelpers</CODE> class
 * It checks for null pointer and to see if loaded instance is a
 * <CODE>Command</CODE>
 *
 * @see     com.pelberel.tools.ClassHelpers
 *
 */
public class CommandLoader extends ClassHelpers {

    /**
     * Loads command instance using <CODE>ClassHelpers</CODE> class
     * It checks for null pointer and to see if loaded instance is a
     * <CODE>Command</CODE>
     *
     * @param className  name of the <CODE>Command</CODE> class to be loaded
     * @param initArgs   array of <CODE>Object </CODE> passed on as arguments
     *                   to the constructor of the <CODE>Command</CODE> class.
     *
     * @return           returns an instance of type <CODE>Command</CODE>, null
     *		         if loading is not successful.
     */
    static public Command loadCommand(String className, Object[] initArgs)
    {
        // instanceof is false for null, so a failed load and an object of another type both give
        // null.
        Object obj = ClassHelpers.createFromName(className, initArgs);

        if ( obj instanceof Command )
            return (Command)obj;

	return null;
    }

    /**
     * Loads command instance using <CODE>ClassHelpers</CODE> class
     * It checks for null pointer and to see if loaded instance is a
     * <CODE>Command</CODE> <P>
     * This method invokes <CODE>ClassHelpers.createFromName</CODE> method
     * passing <CODE>null</CODE> as <CODE>initArgs</CODE> parameter
     *
     * @param className  name of the <CODE>Command</CODE> class to be loaded
     *
     * @return           returns an instance of type <CODE>Command</CODE>, null
     *                   if loading is not successful.
     */
    static public Command loadCommand(String className)
    {
        // Same checks as the two-argument form, but with null as the constructor arguments.
        Object obj = ClassHelpers.createFromName(className, null);

        if ( obj instanceof Command )
            return (Command)obj;

        return null;
    }
}
