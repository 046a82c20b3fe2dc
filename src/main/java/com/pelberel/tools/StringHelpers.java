package com.pelberel.tools;

import java.awt.event.KeyEvent;
import java.util.StringTokenizer;

/**
 * Maintains some methods that are helpful
 * for strings.
 * This Class can not be instantiated because 
 * it only provides static methods for external use.
 */
public class StringHelpers
{
    // ==============================================================
    // Constructor declarations
    // ==============================================================
    /**
     * Protected constructor for StringHelpers. This
     * class only maintains static methods and can not be instantiated.
     */
    protected StringHelpers() {
    }
    
    // ==============================================================
    // Public operation declarations
    // ==============================================================
    /**
     * Splits a string into an array of strings.
     * Any separator may be used in 'list'.
     * This routine takes a string like : 
     * part1{sep}part2{sep}part3{sep}...{sep}partn
     * and separates all "partx" and returns an String[]-array of them.
     * @param list string to be parsed
     * @param sep string at which the 'list' gets tokenized
     * @return array of strings or null if there are no tokens
     */
    public static String[] parseString( String list, String sep )
    {
	// StringTokenizer treats each character of sep as a delimiter, so ", " splits on comma or
	// space. Empty tokens are skipped, e.g. "a,,b" with "," gives {"a","b"}. A null list throws
	// NullPointerException.
	StringTokenizer tk = new StringTokenizer( list, sep );
        
	// Empty or separator-only input yields null rather than an empty array, so callers must check
	// for null.
	if( tk.countTokens() == 0 )
	    return null;

	// countTokens is read before any token is consumed, so the array size equals the token count.
	String[] parsed = new String[tk.countTokens()];
	
	// Parse and store
	int i=0;
	while( tk.hasMoreTokens() )
	    parsed[i++] = tk.nextToken();
	
	return parsed;
    }

    /**
     * Splits a string into an array of Float's. If
     * any one of the parts is not parseable
     * then the routine will return null. Any separator may be used in 'list'.
     * This routine takes a string like : 
     * part1{sep}part2{sep}part3{sep}...{sep}parti
     * and separates all part'i' and returns a Float[]-array of them.
     * @param list string to be parsed
     * @param sep string to tokenize
     * @return result of all floats or null on error
     */
    public static Float[] parseFloats( String list, String sep )
    {
	StringTokenizer tk = new StringTokenizer( list, sep );
        
	if( tk.countTokens() == 0 )
	    return null;

	Float[] parsed = new Float[tk.countTokens()];
	int i=0;

	// Parse and store
	while( tk.hasMoreTokens() )
        {
	    try
            {
		// Float.valueOf trims surrounding whitespace, so "1, 2" with "," parses. One unparseable
		// token discards the whole result.
		parsed[i++] = Float.valueOf( tk.nextToken() ); 
   	    }
	    catch( NumberFormatException e )
            {
		// The failure goes to standard output and the stack trace to standard error; callers only
		// see the null result.
		System.out.println("StringHelpers.parseFloats :\n"+e);
                e.printStackTrace();
		return null;
            }
        }
	return parsed;
    }

    /**
     * Splits a string into an array of Integer's. If
     * any one of the parts is not parseable
     * then the routine will return null. Any separator may be used in 'list'.
     * This routine takes a string like : 
     * part1{sep}part2{sep}part3{sep}...{sep}parti
     * and separates all part'i' and returns an Integer[]-array of them.
     * @param list string to be parsed
     * @param sep string at which the 'list' gets tokenized
     * @return result of integers or null on error.
     */
    public static Integer[] parseInts( String list, String sep )
    {
	StringTokenizer tk = new StringTokenizer( list, sep );
        
	if( tk.countTokens() == 0 )
	    return null;

	Integer[] parsed = new Integer[tk.countTokens()];
        int i=0;

	// Parse and store
	while( tk.hasMoreTokens() ) {
	    try  {
		// Integer.valueOf accepts no whitespace and nothing outside the int range. "1, 2" with ","
		// fails on " 2", and "3000000000" fails too; either way the whole call returns null.
		parsed[i++] = Integer.valueOf( tk.nextToken() ); 
   	    }
	    catch( NumberFormatException e )  {
		System.out.println("StringHelpers.parseInts :\n"+e);
                e.printStackTrace();
		return null;
            }
        }
	return parsed;
    }

    /**
     * Splits a string into an array of floats. If
     * any one of the parts is not parseable
     * then the routine will return null. Any separator may be used in 'list'.
     * This routine takes a string like : 
     * part1{sep}part2{sep}part3{sep}...{sep}parti
     * and separates all part'i' and returns a float[]-array of them.
     * @param list string to be parsed
     * @param sep string to tokenize
     * @return result of all floats or null on error
     */
    public static float[] parseFloats2( String list, String sep )
    {
	StringTokenizer tk = new StringTokenizer( list, sep );
        
	if( tk.countTokens() == 0 )
	    return null;

	float[] parsed = new float[tk.countTokens()];
	int i=0;

	// Parse and store
	while( tk.hasMoreTokens() )
        {
	    try
            {
		// Same rules as parseFloats, but the values are stored as primitives.
		parsed[i++] = new Float( tk.nextToken() ).floatValue(); 
   	    }
	    catch( NumberFormatException e )
            {
		System.out.println("StringHelpers.parseFloats2 :\n"+e);
                e.printStackTrace();
		return null;
            }
        }
	return parsed;
    }
    
    /**
     * Splits a string into an array of ints. If
     * any one of the parts is not parseable
     * then the routine will return null. Any separator may be used in 'list'.
     * This routine takes a string like : 
     * part1{sep}part2{sep}part3{sep}...{sep}parti
     * and separates all part'i' and returns an int[]-array of them.
     * @param list string to be parsed
     * @param sep string at which the 'list' gets tokenized
     * @return result of integers or null on error.
     */
    public static int[] parseInts2( String list, String sep )
    {
	StringTokenizer tk = new StringTokenizer( list, sep );
        
	if( tk.countTokens() == 0 )
	    return null;

	int[] parsed = new int[tk.countTokens()];
        int i=0;

	// Parse and store
	while( tk.hasMoreTokens() )
        {
	    try
            {
		// Same rules as parseInts, including no whitespace and int range only, but the values are
		// stored as primitives.
		parsed[i++] = Integer.parseInt( tk.nextToken() ); 
   	    }
	    catch( NumberFormatException e )
            {
		System.out.println("StringHelpers.parseInts2 :\n"+e);
                e.printStackTrace();
		return null;
            }
        }
	return parsed;
    }

    /**
     * Takes an String and converts it to an VK type stored
     * in an int class.
     * @param key string converted to VK value
     * @return virtual keycode
     */
    public static int VK( String key )
    {
        // Matches exact, case-sensitive constant names such as "VK_ENTER", and "VK_SEPARATER" is
        // accepted with that spelling. Unknown names return 0, and a null key throws
        // NullPointerException.
        if( key.equals( "VK_0" ) ) return KeyEvent.VK_0;
        else if( key.equals( "VK_1" ) ) return KeyEvent.VK_1;
        else if( key.equals( "VK_2" ) ) return KeyEvent.VK_2;
        else if( key.equals( "VK_3" ) ) return KeyEvent.VK_3;
        else if( key.equals( "VK_4" ) ) return KeyEvent.VK_4;
        else if( key.equals( "VK_5" ) ) return KeyEvent.VK_5;
        else if( key.equals( "VK_6" ) ) return KeyEvent.VK_6;
        else if( key.equals( "VK_7" ) ) return KeyEvent.VK_7;
        else if( key.equals( "VK_8" ) ) return KeyEvent.VK_8;
        else if( key.equals( "VK_9" ) ) return KeyEvent.VK_9;
        else if( key.equals( "VK_A" ) ) return KeyEvent.VK_A;
        else if( key.equals( "VK_ACCEPT" ) ) return KeyEvent.VK_ACCEPT;
        else if( key.equals( "VK_ADD" ) ) return KeyEvent.VK_ADD;
        else if( key.equals( "VK_ALT" ) ) return KeyEvent.VK_ALT;
        else if( key.equals( "VK_B" ) ) return KeyEvent.VK_B;
        else if( key.equals( "VK_BACK_QUOTE" ) ) return KeyEvent.VK_BACK_QUOTE;
        else if( key.equals( "VK_BACK_SLASH" ) ) return KeyEvent.VK_BACK_SLASH;
        else if( key.equals( "VK_BACK_SPACE" ) ) return KeyEvent.VK_BACK_SPACE;
        else if( key.equals( "VK_C" ) ) return KeyEvent.VK_C;
        else if( key.equals( "VK_CANCEL" ) ) return KeyEvent.VK_CANCEL;
        else if( key.equals( "VK_A" ) ) return KeyEvent.VK_A;
        else if( key.equals( "VK_CAPS_LOCK" ) ) return KeyEvent.VK_CAPS_LOCK;
        else if( key.equals( "VK_CLEAR" ) ) return KeyEvent.VK_CLEAR;
        else if( key.equals( "VK_CLOSE_BRACKET" ) ) return KeyEvent.VK_CLOSE_BRACKET;
        else if( key.equals( "VK_COMMA" ) ) return KeyEvent.VK_COMMA;
        else if( key.equals( "VK_CONTROL" ) ) return KeyEvent.VK_CONTROL;
        else if( key.equals( "VK_CONVERT" ) ) return KeyEvent.VK_CONVERT;


        else if( key.equals( "VK_D" ) ) return KeyEvent.VK_D;
        else if( key.equals( "VK_DECIMAL" ) ) return KeyEvent.VK_DECIMAL;
        else if( key.equals( "VK_DELETE" ) ) return KeyEvent.VK_DELETE;
        else if( key.equals( "VK_DIVIDE" ) ) return KeyEvent.VK_DIVIDE;
        else if( key.equals( "VK_DOWN" ) ) return KeyEvent.VK_DOWN;
        else if( key.equals( "VK_E" ) ) return KeyEvent.VK_E;
        else if( key.equals( "VK_END" ) ) return KeyEvent.VK_END;
        else if( key.equals( "VK_ENTER" ) ) return KeyEvent.VK_ENTER;
        else if( key.equals( "VK_EQUALS" ) ) return KeyEvent.VK_EQUALS;
        else if( key.equals( "VK_ESCAPE" ) ) return KeyEvent.VK_ESCAPE;
        else if( key.equals( "VK_F" ) ) return KeyEvent.VK_F;
        else if( key.equals( "VK_F1" ) ) return KeyEvent.VK_F1;
        else if( key.equals( "VK_F10" ) ) return KeyEvent.VK_F10;
        else if( key.equals( "VK_F11" ) ) return KeyEvent.VK_F11;
        else if( key.equals( "VK_F12" ) ) return KeyEvent.VK_F12;
        else if( key.equals( "VK_F2" ) ) return KeyEvent.VK_F2;
        else if( key.equals( "VK_F3" ) ) return KeyEvent.VK_F3;
        else if( key.equals( "VK_F4" ) ) return KeyEvent.VK_F4;
        else if( key.equals( "VK_F5" ) ) return KeyEvent.VK_F5;
        else if( key.equals( "VK_F6" ) ) return KeyEvent.VK_F6;
        else if( key.equals( "VK_F7" ) ) return KeyEvent.VK_F7;
        else if( key.equals( "VK_F8" ) ) return KeyEvent.VK_F8;
        else if( key.equals( "VK_F9" ) ) return KeyEvent.VK_F9;
        else if( key.equals( "VK_FINAL" ) ) return KeyEvent.VK_FINAL;
        else if( key.equals( "VK_G" ) ) return KeyEvent.VK_G;
        else if( key.equals( "VK_H" ) ) return KeyEvent.VK_H;
        else if( key.equals( "VK_HELP" ) ) return KeyEvent.VK_HELP;
        else if( key.equals( "VK_HOME" ) ) return KeyEvent.VK_HOME;
        else if( key.equals( "VK_I" ) ) return KeyEvent.VK_I;
        else if( key.equals( "VK_INSERT" ) ) return KeyEvent.VK_INSERT;
        else if( key.equals( "VK_J" ) ) return KeyEvent.VK_J;
        else if( key.equals( "VK_K" ) ) return KeyEvent.VK_K;
        else if( key.equals( "VK_KANA" ) ) return KeyEvent.VK_KANA;
        else if( key.equals( "VK_KANJI" ) ) return KeyEvent.VK_KANJI;
        else if( key.equals( "VK_L" ) ) return KeyEvent.VK_L;
        else if( key.equals( "VK_LEFT" ) ) return KeyEvent.VK_LEFT;
        else if( key.equals( "VK_M" ) ) return KeyEvent.VK_M;
        else if( key.equals( "VK_META" ) ) return KeyEvent.VK_META;
        else if( key.equals( "VK_MODECHANGE" ) ) return KeyEvent.VK_MODECHANGE;


        else if( key.equals( "VK_MULTIPLY" ) ) return KeyEvent.VK_MULTIPLY;
        else if( key.equals( "VK_N" ) ) return KeyEvent.VK_N;
        else if( key.equals( "VK_NONCONVERT" ) ) return KeyEvent.VK_NONCONVERT;
        else if( key.equals( "VK_NUM_LOCK" ) ) return KeyEvent.VK_NUM_LOCK;
        else if( key.equals( "VK_NUMPAD0" ) ) return KeyEvent.VK_NUMPAD0;
        else if( key.equals( "VK_NUMPAD1" ) ) return KeyEvent.VK_NUMPAD1;
        else if( key.equals( "VK_NUMPAD2" ) ) return KeyEvent.VK_NUMPAD2;
        else if( key.equals( "VK_NUMPAD3" ) ) return KeyEvent.VK_NUMPAD3;
        else if( key.equals( "VK_NUMPAD4" ) ) return KeyEvent.VK_NUMPAD4;
        else if( key.equals( "VK_NUMPAD5" ) ) return KeyEvent.VK_NUMPAD5;
        else if( key.equals( "VK_NUMPAD6" ) ) return KeyEvent.VK_NUMPAD6;
        else if( key.equals( "VK_NUMPAD7" ) ) return KeyEvent.VK_NUMPAD7;
        else if( key.equals( "VK_NUMPAD8" ) ) return KeyEvent.VK_NUMPAD8;
        else if( key.equals( "VK_NUMPAD9" ) ) return KeyEvent.VK_NUMPAD9;
        else if( key.equals( "VK_O" ) ) return KeyEvent.VK_O;
        else if( key.equals( "VK_OPEN_BRACKET" ) ) return KeyEvent.VK_OPEN_BRACKET;
        else if( key.equals( "VK_P" ) ) return KeyEvent.VK_P;
        else if( key.equals( "VK_PAGE_DOWN" ) ) return KeyEvent.VK_PAGE_DOWN;
        else if( key.equals( "VK_PAGE_UP" ) ) return KeyEvent.VK_PAGE_UP;
        else if( key.equals( "VK_PAUSE" ) ) return KeyEvent.VK_PAUSE;
        else if( key.equals( "VK_PERIOD" ) ) return KeyEvent.VK_PERIOD;
        else if( key.equals( "VK_PRINTSCREEN" ) ) return KeyEvent.VK_PRINTSCREEN;


        else if( key.equals( "VK_Q" ) ) return KeyEvent.VK_Q;
        else if( key.equals( "VK_QUOTE" ) ) return KeyEvent.VK_QUOTE;
        else if( key.equals( "VK_R" ) ) return KeyEvent.VK_R;
        else if( key.equals( "VK_RIGHT" ) ) return KeyEvent.VK_RIGHT;
        else if( key.equals( "VK_S" ) ) return KeyEvent.VK_S;
        else if( key.equals( "VK_SCROLL_LOCK" ) ) return KeyEvent.VK_SCROLL_LOCK;


        else if( key.equals( "VK_SEMICOLON" ) ) return KeyEvent.VK_SEMICOLON;
        else if( key.equals( "VK_SEPARATER" ) ) return KeyEvent.VK_SEPARATER;
        else if( key.equals( "VK_SHIFT" ) ) return KeyEvent.VK_SHIFT;
        else if( key.equals( "VK_SLASH" ) ) return KeyEvent.VK_SLASH;
        else if( key.equals( "VK_SPACE" ) ) return KeyEvent.VK_SPACE;
        else if( key.equals( "VK_SUBTRACT" ) ) return KeyEvent.VK_SUBTRACT;
        else if( key.equals( "VK_T" ) ) return KeyEvent.VK_T;
        else if( key.equals( "VK_TAB" ) ) return KeyEvent.VK_TAB;
        else if( key.equals( "VK_U" ) ) return KeyEvent.VK_U;
        else if( key.equals( "VK_UP" ) ) return KeyEvent.VK_UP;
        else if( key.equals( "VK_V" ) ) return KeyEvent.VK_V;


        else if( key.equals( "VK_W" ) ) return KeyEvent.VK_W;
        else if( key.equals( "VK_X" ) ) return KeyEvent.VK_X;
        else if( key.equals( "VK_Y" ) ) return KeyEvent.VK_Y;
        else if( key.equals( "VK_Z" ) ) return KeyEvent.VK_Z;


        // unknown key names yield VK_UNDEFINED (0)
        return KeyEvent.VK_UNDEFINED;
    }
    
}
