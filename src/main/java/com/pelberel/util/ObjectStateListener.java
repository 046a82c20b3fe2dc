package com.pelberel.util;

/**
 * Callback for deferred objects, told when one becomes available or fails.
 */
public interface ObjectStateListener
{
	/**
	 * When dealing with delayed object creation, the developer needs to be informed of
	 * when the created object is available.

	 * @param	obj	the object that reaches 'notify condition'
	 * @param	isFailure	true - if the object reached a failure condition, false - if 'sucess'
	 */
	void stateReached(Object obj, boolean isFailure);
	
}
