package com.pelberel.util;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class DateUtil
{
	/**
	 * return a JVM instance of a TS Date
	 * the daylight savings offet is added to deliver the local time instance
	 */
	public static Date getTSDateInstance()
	{
		// Shifts the current instant by the daylight offset, e.g. one hour ahead in summer under
		// the replacement zone.
		return new Date(new Date().getTime() + getDaylightSavingsOffset());
	}

	/**
	 * return a JVM instance of a TS Calendar instance containing a TS Date
	 * (Calendar methods are more flexible than Date ones ...)
	 */
	public static GregorianCalendar getCalendarInstance()
	{
		return new GregorianCalendar(getLocalTimeZoneInstance());
	}

	/**
	 * This method returns a time zone object for the TS local time
	 * Useful when a Calendar instance is needed.
	 */
	public static TimeZone getLocalTimeZoneInstance()
	{
		TimeZone local = TimeZone.getDefault();

		// Only a default ID of exactly "GMT" is replaced: zero raw offset, daylight time from the
		// last Sunday of March to the last Sunday of October, both at 2:00.
		if ("GMT".equals(local.getID()))
			return new SimpleTimeZone(0, "BST", Calendar.MARCH, -1, Calendar.SUNDAY, 
											   2 * 60 * 60 * 1000, Calendar.OCTOBER, -1, Calendar.SUNDAY, 
											   2 * 60 * 60 * 1000);
		else
			return TimeZone.getDefault();
	}

	/**
	 * return offset relatively to GMT in milliseconds
	 */
	public static int getTimeZoneOffset()
	{
		// This is the raw offset only and never includes daylight time.
		return TimeZone.getDefault().getRawOffset();
	}
	
	/**
	 * return calculated offset according to the daylight savings rules of TS time zone
	 */
	private static int getTSTimeZoneOffset()
	{
		// get an instance of now
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date());
		
		// defines the TimeZone for the TS local time
		TimeZone timeZone = getLocalTimeZoneInstance();
		
		// returns offset relatively to GMT in milliseconds taking into account the daylight savings rules of this TimeZone object
		return timeZone.getOffset(GregorianCalendar.AD, cal.get(cal.YEAR), cal.get(cal.MONTH), cal.get(cal.DAY_OF_MONTH), 
										 cal.get(cal.DAY_OF_WEEK), cal.get(cal.HOUR_OF_DAY) * 3600 * 1000 + cal.get(cal.MINUTE) * 60 * 1000 + cal.get(cal.SECOND) * 1000);
	}

	/**
	 * return the Daylight Savings offset for this instance of time in milliseconds
	 * Method caller is responsible for checking if the local time is under daylight savings
	 * This addational time may be added to GMT time to get local TS time
	 */
	private static int getDaylightSavingsOffset()
	{
		int timeZoneOffsetTS = getTSTimeZoneOffset();
		int timeZoneOffset = getTimeZoneOffset();

		// Always the size of the gap, never negative, and zero when no daylight time applies now.
		if (timeZoneOffsetTS > timeZoneOffset)
			return (timeZoneOffsetTS - timeZoneOffset);
		else if (timeZoneOffset > timeZoneOffsetTS)
			return (timeZoneOffset - timeZoneOffsetTS);
		else
			return 0;
		}

}
