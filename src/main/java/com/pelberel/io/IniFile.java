/*
 * Reads and writes INI-style text. parse breaks the bytes into lines: a bracketed line selects a
 * section, and other lines become key=value pairs in the current section. Sections are looked up
 * in a Hashtable keyed by lowercased name, while sNames holds their spellings in insertion order,
 * and that order drives iteration and output. The static eolMarks is set by parse and read by
 * IniSection when writing, so it is shared by every instance.
 */
package com.pelberel.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class IniFile {
  private Hashtable sections = new Hashtable();
  private Vector sNames = new Vector();
  private static final String sectMarks = "[]";
  private static final char sectStart = sectMarks.charAt(0);
  private static final char sectEnd = sectMarks.charAt(1);
  private static final char contChar = '|';
  private static final char quoteChar = '"';
  /**
   * Not final: each parse overwrites it, so the last input parsed decides the line endings that
   * every IniFile writes. Until then it is the platform separator.
   */
  static String eolMarks = System.getProperty("line.separator");
  static final char eqChar = '=';

  public IniFile() {
  }

  public IniFile(byte[] barray) {
    this.parse(barray);
  }

  public void readFile(String fName) throws IOException {
    File f = new File(fName);
    FileInputStream fis = new FileInputStream(f);
    int read = 0;
    // The length is cast to int and the loop reads until the buffer is full.
    int length = (int) f.length();
    byte[] buf = new byte[length];
    while (read < length)
      read += fis.read(buf, read, length - read);
    fis.close();
    this.parse(buf);
  }

  public void writeFile(String fName) throws IOException {
    byte[] buf = this.getFileAsByte();
    File f = new File(fName);
    FileOutputStream fos = new FileOutputStream(f);
    fos.write(buf);
    fos.close();
  }

  public void parse(byte[] barray) {
    StringTokenizer st;
    IniSection lastSect = null;
    // Decoded with the platform default charset; getFileAsByte encodes the same way.
    String initialStorage = new String(barray);
    // A single '\r' anywhere in the input switches output to "\r\n".
    IniFile.eolMarks = (initialStorage.indexOf("\r") == -1) ? "\n" : "\r\n";
    // Splitting on '\n' alone leaves a trailing '\r' on each line, which trim removes; blank lines
    // yield no token.
    st = new StringTokenizer(initialStorage, "\n");
    
    while (st.hasMoreTokens()) {
      String line = st.nextToken().trim();
      String entry;
      String value;
      // Headers that differ only in case select the same section, so their entries merge.
      if (hasBrackets(line))
        lastSect = this.getSection(removeBrackets(line));
      else {
        // Lines of one character are dropped, and so are entry lines before the first section
        // header, since lastSect starts as null.
        if (line.length() > 1) {
          // handle continuation marks: a line ending in '|' goes on with the next one.
          while (line.charAt(line.length() - 1) == contChar && st.hasMoreTokens())
            line = line.substring(0, line.length() - 1) + st.nextToken().trim();
          // Splits at the first '=', so "a=b=c" gives entry "a" and value "b=c".
          int ind = line.indexOf(eqChar);
          // A line with no '=' becomes an entry with an empty value.
          if (ind == -1) {
            entry = line;
            value = "";
          } else {
            entry = line.substring(0, ind);
            value = line.substring(ind + 1);
          }
          // addPair overwrites the value when an entry with the same lowercased name already
          // exists.
          if (lastSect != null)
            lastSect.addPair(entry, value);
        }
      }
    }
  }

  /**
   * Returns the internal Vector, not a copy; changing it changes which sections getFileAsByte
   * writes and in what order.
   */
  public Vector getAllSectionNames() {
    return this.sNames;
  }

  /**
   * Case-insensitive prefix match: "db" matches "DB1" and "db_main". An empty prefix matches every
   * section, and names shorter than the prefix never match.
   */
  public Vector getSomeSections(String sectStart) {
    Vector someSects = new Vector(this.sNames.size());
    int cmpLen = sectStart.length();
   for(Enumeration names = this.sNames.elements(); names.hasMoreElements();) {
     String sectName = (String) names.nextElement();
      if (sectName.regionMatches(true, 0, sectStart, 0, cmpLen))
        someSects.addElement(sectName);
    }
    someSects.trimToSize();
    return someSects;
  }

  /** return the names of all sections containing sectPattern
   *@param ignoreCase if true then ignore case for the match
   *@param sectPattern the sub-string to be searched for.
   *@return a Vector of section names; if there are
   	no matches, an empty Vector.
   */
  public Vector getSectionsByPattern( boolean ignoreCase, String sectPattern ) {
    Vector someSects = new Vector(this.sNames.size());
    for( Enumeration names = this.sNames.elements(); names.hasMoreElements(); ) {
      String sectName = (String) names.nextElement();
      String strToCompare;
      String patternToCompare;
      if( ignoreCase ) {
         strToCompare = sectName.toLowerCase();
         patternToCompare = sectPattern.toLowerCase();
      }
      else {
         strToCompare = sectName;
         patternToCompare = sectPattern;
      }

      // Tests only whether the pattern occurs anywhere; an empty pattern matches every name.
      if( strToCompare.lastIndexOf( patternToCompare ) != -1 ) 
         someSects.addElement( sectName );

    }
    someSects.trimToSize();
    return someSects;
  }

  /**
   * Creates an empty section when none exists, so a lookup also appends the name to sNames. Use
   * hasSection to test without creating one.
   */
  public IniSection getSection(String sectName) {
    this.addSection(sectName);
    return (IniSection) this.sections.get(formKey(sectName));
  }

  public Vector getAllSections() {
    Vector allSects = new Vector(this.sNames.size());
    for (Enumeration names = this.sNames.elements(); names.hasMoreElements();)
      allSects.addElement(this.getSection((String) names.nextElement()));
    return allSects;
  }

  public boolean addSection(String secName) {
    String key = formKey(secName);
    // Names are compared case-insensitively, and the first spelling is kept.
    if (this.sections.containsKey(key))
      return false;
    IniSection sect = new IniSection(secName);
    this.sections.put(key, sect);
    this.sNames.addElement(secName);
    return true;
  }

  public boolean hasSection(String sectName) {
    return sections.containsKey(formKey(sectName));
  }

  public void removeSection(String sectName) {
    String key = formKey(sectName);
    if (!sections.containsKey(key))
      return;
    IniSection sect = (IniSection) sections.get(key);
    sect.removeAll();
    sections.remove(key);
    // Removes by the section's stored spelling, which is the one held in sNames.
    sNames.removeElement(sect.getSectionName());
  }

  public byte[] getFileAsByte() {
    StringBuffer outputString = new StringBuffer();
    // Sections are written in sNames order. Each one starts with an end-of-line, so the output
    // begins with a blank line and sections are separated by blank lines.
    for (Enumeration names = this.sNames.elements(); names.hasMoreElements();) {
      String sectName = (String) names.nextElement();
      outputString.append(this.getSection(sectName).getAsString());
    }
    return outputString.toString().getBytes();
  }

  public byte[] getSectionAsByte(String sectName) {
    IniSection sect = this.getSection(sectName);
    if (sect == null) {
      return new String().getBytes();
    }
    return sect.getAsString().getBytes();
  }

  public Vector getUnParsed() {
    // A section counts as unparsed until one of its read methods sets its flag.
    Vector unparsed = new Vector(this.sNames.size());
    for (Enumeration names = this.sNames.elements(); names.hasMoreElements();) {
      String sectName = (String) names.nextElement();
      IniSection sect = this.getSection(sectName);
      if (!sect.beenParsed())
        unparsed.addElement(sect);
    }
    unparsed.trimToSize();
    return unparsed;
  }

  public void dumpFile() {
    System.out.println(new String(this.getFileAsByte()));
  }

  public static String addBrackets(String noBrackets) {
    StringBuffer brackets = new StringBuffer(sectMarks);
    // Inserts the name between the brackets: "db" becomes "[db]".
    brackets.insert(1, noBrackets);
    return brackets.toString();
  }

  public static String removeBrackets(String brackets) {
    return (IniFile.hasBrackets(brackets)) ?
        brackets.substring(1, brackets.length() - 1) : brackets;
  }

  public static boolean hasBrackets(String check) {
    // Requires more than two characters, so "[]" is not a header but "[a]" is.
    return check.length() > 2 && check.charAt(0) == sectStart &&
        check.charAt(check.length() - 1) == sectEnd;
  }

  static String formKey(String sectName) {
    // Lowercasing makes every section lookup case-insensitive; it uses the default locale.
    String key = new String(sectName);

    return key.toLowerCase();
  }
}
