/*
 * Zero-argument action that ActionListenerCommandAdapter and CommandProviderImpl invoke by calling
 * execute.
 */
package com.pelberel.util;

public interface Command
{
	void execute();
}
