package com.pelberel.util;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * Useful to parse command switches and store them in a hashtable
 */
public class CommandLine
{
	/**
	 * Each '-' starts a new switch, including a '-' inside a value.
	 */
	private static final String DELIMITERS = "-";
	/**
	 * Either '=' or a space splits a switch name from its value.
	 */
	private static final String SEPARATORS = "= ";

	private Hashtable _arguments = new Hashtable(10, 0.75f);
	private String[] _allowedSwitches = null;

	/**
	 * constructor, default empty constructor
	 * arguments to be inserted later by public method add
	 */
	public CommandLine() 
	{
		this((String)null, null);
	}

	/**
	 * constructor with array of Strings from "standard" main
	 */
	public CommandLine(String argv[]) 
	{
		this(argv, null);
	}

	/**
	 * constructor with array of Strings from "standard" main
	 * 	
	 * @param argv command switches
	 * @param switches allowed switches
	 */
	public CommandLine(String argv[], String[] switches) 
	{
		_allowedSwitches = switches;
		parse(argv);
	}

	/**
	 * constructor with one single String containing the command
	 */
	public CommandLine(String line) 
	{
		this(line, null);
	}

	/**
	 * constructor with one single String containing the command
	 * 
	 * @param line command
	 * @param switches allowed switches
	 */
	public CommandLine(String line, String[] switches) 
	{
		_allowedSwitches = switches;
		parse(line);
	}

	/**
	 * getting one single argument value from its name
	 */
	public Object valueOf(String arg)
	{
		return _arguments.get(arg);
	}

	/**
	 * to enumerate switch elements
	 */
	public Enumeration switches()
	{
		return _arguments.keys();
	}

	/**
	 * Parsing an array of Strings from "standard" main
	 */
	public void parse(String argv[])
	{
		if ((argv == null) || (argv.length <= 0)) return;

		// Each argument gets a trailing space. Tokens are trimmed later, so these spaces never
		// reach names or values.
		String allTogether = new String("");
		for (int i=0 ; i<argv.length ; i++)
		 	allTogether += argv[i] + " ";

		parseImpl(allTogether);
	}

	/**
	 * parse one single String containing the command
	 */
	public void parse(String line)
	{
		if ((line == null) || (line.length() <= 0)) return;

		parseImpl(line);
	}

	/**
	 * adds the switch if it is allowed and not already present
	 */
	public void add(String arg, Object value)
	{
		boolean allowed = _allowedSwitches == null;

		if (_allowedSwitches != null)
		{
			for (int i=0; i<_allowedSwitches.length; i++)
				if (_allowedSwitches[i].equalsIgnoreCase (arg))
				{
					allowed = true;
					break;
				}

		}

		// The first value wins and a repeated switch is ignored. The allow-list match ignores
		// case, but the key keeps its case and valueOf is case-sensitive. Hashtable rejects a null
		// value.
		if (allowed && !_arguments.containsKey(arg))
			_arguments.put(arg, value);
	}

	private void parseImpl(String wholeLine)
	{
		// using StringTokenizer on "-"
		StringTokenizer argstr = new StringTokenizer(wholeLine, DELIMITERS);

		while (argstr.hasMoreTokens())
		{
			// Text before the first '-' also becomes a token, e.g. "prog -v" stores both "prog"
			// and "v".
			String oneArg = argstr.nextToken().trim();
			// Tokens of one character or blank become flags with the value true.
			if (oneArg.length() <= 1)
			{
				add(oneArg, new Boolean(true));
				continue;
			}

			int firstSpace = findFirstSeparator(oneArg);
			if (firstSpace == -1)
			{
				add(oneArg, new Boolean(true));
				continue;
			}
			else if (firstSpace == oneArg.length() - 1)
			{
				// With the separator last, as in "n=", the whole token, '=' included, becomes a
				// flag key.
				add(oneArg, new Boolean(true));
				continue;
			}

			String argID = oneArg.substring(0, firstSpace);
			String argVal = oneArg.substring(firstSpace + 1);

			if (!parseNumber(argID, argVal)) // check to add the argument as a Number
				add(argID, argVal);
		}
	}

	protected boolean isSeparator(char c)
	{
		return (SEPARATORS.indexOf(c) != -1);
	}

	protected boolean isDelimiter(char c)
	{
		return (DELIMITERS.indexOf(c) != -1);
	}

	protected int findFirstSeparator(String s)
	{
		int first = -1;		
		

		// '=' has priority: if present anywhere it is used even when a space comes first, so "a
		// b=c" gives the name "a b".
		for (int c=0; c<SEPARATORS.length(); c++)
		{
			int i = s.indexOf(SEPARATORS.charAt(c));
			if (i != -1)
			{
				first = i;
				break;
			}
		}

		return first;
	}

	protected boolean parseNumber(String argID, String argVal)
	{
		Integer i = null;
		try
		{
			// Types are tried in order Integer, Float, Double: "n=10" gives 10, "r=1.5" gives a
			// Float, and "n=abc" stays a String.
			i = Integer.valueOf(argVal);
			add(argID, i);
			return true;
		}
		catch (NumberFormatException ex1)
		{
			Float f = null;
			try
			{
				f = Float.valueOf(argVal);
				add(argID, f);
				return true;
			}
			catch (NumberFormatException ex2)
			{
				Double d = null;
				try
				{
					d = Double.valueOf(argVal);
					add(argID, d);
					return true;
				}
				catch (NumberFormatException ex3)
				{
				}
			}
		}

		return false;
	}

	public void finalize() throws Throwable
	{
		_arguments.clear();
		_arguments = null;

		super.finalize();
	}

}
