package com.pelberel.util;

/**
 * This interface defines an object that is able to return 
 * one of its contained values that is considered as the 'best one'.
 * 
 */
public interface UniqueChoice
{
	/**
	 * return one of the possible values
	 */
	int getChoice();
	
}
