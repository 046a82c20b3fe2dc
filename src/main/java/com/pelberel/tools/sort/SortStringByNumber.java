package com.pelberel.tools.sort;

import java.math.BigDecimal;

/** Natural sort !
*   definition : leading digits are compared by their numeric value. Otherwise, get the (alphabet)
*     order of the characters. Taking into account the fact that a number precedes all sentences.
*/
public class SortStringByNumber extends SortString
{
public SortStringByNumber(String str) { super(str); }

public int compareTo(Sortable o)
{
// The argument may be any SortString. Only its text is used.
String s1 = strValue(),
s2 = ((SortString)o).strValue();
int len1 = s1.length();
int len2 = s2.length();

// Empty strings sort first, which also keeps charAt(0) below in range.
if (len1 == 0 && len2 == 0)
    return EQUAL;
if (len1 == 0)
    return LOWER;
if (len2 == 0)
    return UPPER;

return compareToNumberFirst(s1,s2);
}

private static int compareToNumberFirst(String s1, String s2)
{
// Text starting with a digit sorts before text that does not, so "12" comes before "abc".
boolean isNumber = Character.isDigit(s2.charAt(0));

if (Character.isDigit(s1.charAt(0)))
    return isNumber ? compareToNumber(s1, s2) : LOWER;	 //if s1 is number and not s2 : s1 < s2
else
        return isNumber ? UPPER : compareToString(s1, s2);	 // if s2 is number and not s1 : s1 > s2
}

/**
 * Letters compare case-insensitively, with lowercase before uppercase of the same letter.
 * Non-letters sort before letters and otherwise by code value. Callers pass only differing
 * characters, so EQUAL is never needed.
 */
private static int compareCharacters(char ch1, char ch2)
{
if (Character.isLetter(ch1) && Character.isLetter(ch2))
{
    char lower1 = Character.toLowerCase(ch1);
    char lower2 = Character.toLowerCase(ch2);
    if (lower1 == lower2)
        return lower1 == ch1 ? LOWER : UPPER; //hello < Hello
    else
        return lower1 < lower2 ? LOWER : UPPER; //abc < bde
}
else if (Character.isLetter(ch1) && !Character.isLetter(ch2))
{
    //if s1 is a letter and s2 non alpha : s1 > s2
    return UPPER;
}
else if (!Character.isLetter(ch1) && Character.isLetter(ch2))
{
    //if s1 is a non alpha and s2 a letter : s1 < s2
    return LOWER;
}
else {
    // if both s1 and s2 are non alphabetical : result is the unicode relationship
return ch1 < ch2 ? LOWER : UPPER;
} }

/**
 * Skips the common prefix. If a digit is reached, the rest is compared numerically, so "file9"
 * comes before "file10".
 */
private static int compareToString(String s1, String s2) //Natural sort
{
int count = 0;
int len = Math.min(s1.length(), s2.length());
char ch1 = s1.charAt(0), ch2 = s2.charAt(0);
boolean goneByDigit;

goneByDigit = Character.isDigit(ch1) || Character.isDigit(ch2); //there is a number around

// Stops one short of the shorter length so charAt stays in range.
while(count < len - 1 && ch1 == ch2 && !goneByDigit)
{
    count++;

    ch1 = s1.charAt(count);
    ch2 = s2.charAt(count);
    goneByDigit = Character.isDigit(ch1) || Character.isDigit(ch2);
}

//if there has been a digit somewhere
if (goneByDigit)
{
    //re-substring from now without passed letters and compare again from digit
    return compareToNumberFirst(s1.substring(count), s2.substring(count));
}

// if both strings are the same
else if (ch1 == ch2)
{
    //if one string is smaller wrt length : it is before greater string wrt length
    if (s1.length() == s2.length())
        return EQUAL;
    else if (s1.length() < s2.length())
        return LOWER;
    // The shorter string comes first: "ab" against "abc" gives LOWER.
    return UPPER;
}
// else if chars are different (alpha)
else {
return compareCharacters(ch1, ch2);
}
}

private static int compareToNumber(String s1, String s2)
{
// Both strings start with a digit here, so the end indexes are never -1. For "42abc" the end is 2.
int end1 = extractFrom(s1, 0), end2 = extractFrom(s2, 0);
double d1, d2;
String news1 = s1.substring(0, end1),
news2 = s2.substring(0, end2);

try {
// Character.isDigit also accepts non-ASCII digits, which Double.valueOf rejects; BigDecimal reads
// every digit that Character.digit knows, so the catch below is not reached.
d1 = new BigDecimal(news1).doubleValue();
d2 = new BigDecimal(news2).doubleValue();

//both substrings are same numbers
if (d1 == d2)
{
    //end 1 is end of string 1
    if (end1 == s1.length())
    {
        // if s1 and s2 same length, there are equal, anyhow one is before the other
        return (s1.length() == s2.length()) ? EQUAL : LOWER;
    }
    // still 1 to examine and end2 is end of string 2
    else if (end2 == s2.length())
    {
        // such as 2copies and 2, 1 copies et 1, then 18 and 1, etc...
        return UPPER;
    }
    else
    {
        //recurse on rest of strings
        return compareToNumberFirst(s1.substring(end1), s2.substring(end2));
    }
}
// this is the final result
else
    return d1 < d2 ? LOWER : UPPER;

} catch (NumberFormatException e) {
// should not come here
System.out.println(new StringBuffer().append("SortingByNumber : ").append(e).append(" :  Should not have happened !").toString());
//we will actually compare digits as if they were characters !
return compareToString(news1, news2);
}
}

/**
 * Returns the index just past the run of digits starting at startIndex, or -1 if none starts
 * there.
 */
private static int extractFrom(String string, int startIndex)
{
int count;

if (startIndex < string.length() && Character.isDigit(string.charAt(startIndex)))
{
    count = startIndex;

    while(count < string.length() && Character.isDigit(string.charAt(count))) //go on while another digit exists
        count++;
    return count;
}
else
    return -1;
}
}
