/*
 * Date and time texts: month names, weekday names, singular and plural unit labels, and messages
 * for invalid date fields.
 */
package com.pelberel.resources;

import java.util.ListResourceBundle;

/**
 *
 * This class contains contents of a resource bundle that
 * stores strings related to date and time.
 *
 */
public class DateTimeBundle extends ListResourceBundle
{
    public Object[][] getContents()
    {
	return contents;
    }

    /**
     * Month keys run from 1 for January to 12 for December, so a zero-based month index needs one
     * added before building the key.
     */
    static final Object[][] contents = {
      	{"ID_MONTH_1", "January"},
      	{"ID_MONTH_2", "February"},
      	{"ID_MONTH_3", "March"},
      	{"ID_MONTH_4", "April"},
      	{"ID_MONTH_5", "May"},
      	{"ID_MONTH_6", "June"},
      	{"ID_MONTH_7", "July"},
      	{"ID_MONTH_8", "August"},
      	{"ID_MONTH_9", "September"},
      	{"ID_MONTH_10", "October"},
      	{"ID_MONTH_11", "November"},
      	{"ID_MONTH_12", "December"},

      	{"ID_DAYOFWEEK_1", "Monday"},
	{"ID_DAYOFWEEK_2", "Tuesday"},
      	{"ID_DAYOFWEEK_3", "Wednesday"},
	{"ID_DAYOFWEEK_4", "Thursday"},
      	{"ID_DAYOFWEEK_5", "Friday"},
      	{"ID_DAYOFWEEK_6", "Saturday"},
      	{"ID_DAYOFWEEK_7", "Sunday"},

      	{"IDS_SECOND",    "Second"},
      	{"IDS_Seconds",   "Seconds"},
      	{"IDS_MINUTE",    "Minute"},
      	{"IDS_Minutes",   "Minutes"},
      	{"IDS_HOUR",    "Hour"},
      	{"IDS_Hours",   "Hours"},
      	{"IDS_DAY",       "Day"},
      	{"IDS_Days",      "Days"},
      	{"IDS_MONTH",     "Month"},
      	{"IDS_Months",    "Months"},
      	{"IDS_YEAR",      "Year"},
      	{"IDS_Years",     "Years"},
      	{"IDS_CENTURY",   "Century"},
      	{"IDS_Centuries", "Centuries"},

      	{"IDS_INVALID_YEAR",    "You have entered an invalid year value"},
      	{"IDS_INVALID_MONTH",    "You have entered an invalid month value"},
      	{"IDS_INVALID_DAY",    "You have entered an invalid day value"},
      	{"IDS_INVALID_HOUR",    "You have entered an invalid hours value"},
      	{"IDS_INVALID_MINUTE",    "You have entered an invalid minutes value"},
      	{"IDS_INVALID_SECOND",    "You have entered an invalid seconds value"},
      	{"IDS_INVALID_TIMEZONE_HOUR",    "You have entered an invalid hour offset"},
      	{"IDS_INVALID_TIMEZONE_MINUTE",    "You have entered an invalid minute offset"},
	{"IDS_BAD_DATE",    "Invalid Date"},
      	{"IDS_Date", "Date"}
    };
}
