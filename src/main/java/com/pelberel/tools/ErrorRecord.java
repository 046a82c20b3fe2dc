package com.pelberel.tools;

/**
 * Contains information about an error :
 * - a source of the error (caller)
 * - its ID.
 */
public class ErrorRecord {

	/**
	 * Both values are stored as given; neither is checked for null.
	 */
	private ErrorSource source;
	private String error_ID;

	public ErrorRecord(ErrorSource source, String error_ID)
	{
		this.source = source;
		this.error_ID = error_ID;
	}

	public ErrorSource getSource()
	{
		return source;
	}

	public String getID()
	{
		return error_ID;
	}
}
