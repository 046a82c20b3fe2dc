package com.pelberel.tools.sort;

/**
 * Capables-de-compare items only
 */
public interface Sortable
{
	/*
	 * return true if this has its value lower than o's one
	 */
	boolean lowerThan(Sortable o);

	/*
	 * return true if this has its value greater than o's one
	 */
	boolean upperThan(Sortable o);

	/*
	 * return true if this and o have same value
	 */
	boolean equalTo(Sortable o);

}
