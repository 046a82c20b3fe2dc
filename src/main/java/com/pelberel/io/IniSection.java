/*
 * Holds the IniLines of one section. IniFile.parse fills it through addPair, and callers read it
 * by name, by prefix, or one line at a time with getNextLine. The section's parsed flag is set by
 * any read and is what IniFile.getUnParsed checks. lastIndex is a cursor shared by all getNextLine
 * calls and is reset by removals.
 */
package com.pelberel.io;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Entries are stored under their lowercased name. eNames keeps the spelling of each stored line in
 * insertion order for iteration and output.
 */
public class IniSection
{
   private String sectionName;
   private Hashtable entries = new Hashtable();
   private boolean parsed = false;
   private Vector eNames = new Vector();
   private int lastIndex;

   public IniSection(String title)
   {
      sectionName = title;
   }

   public void addLine(IniLine line)
   {
      String entry = line.getEntry();
      // Lines with an empty entry name are dropped.
      if (entry.length() > 0) {
         IniLine old = (IniLine) this.entries.put(formKey(entry),line);
         // put returns any line it replaced; the new spelling then takes the old one's place, so
         // "Port" followed by "PORT" leaves a single entry, shown as "PORT", in its original
         // position.
         if (old == null)
            eNames.addElement(entry);
         else
            eNames.setElementAt(entry, eNames.indexOf(old.getEntry()));
      }
   }

   public void addLine(String line)
   {
      this.addLine(new IniLine(line));
   }

   public void addPair(String entry, String value)
   {
      // An existing entry keeps its old spelling; only its value changes, and that line's flag is
      // cleared.
      IniLine conf = (IniLine) this.entries.get(formKey(entry));
      if (conf != null)
         conf.setValue(value);
      else {
         // IniLine splits the text again at the first '=', which restores the pair as given when
         // the entry has no '='.
         StringBuffer buff = new StringBuffer(entry).append(IniFile.eqChar).append(value);
         this.addLine(new IniLine(buff.toString()));
      }
   }

   public boolean hasEntry(String entName) {
      return entries.containsKey(formKey(entName));
   }

   public void removeLine(String entry) {
      String key = formKey(entry);
      if (!entries.containsKey(key))
         return;
      eNames.removeElement(((IniLine) entries.remove(key)).getEntry());
      lastIndex = 0;
   }

   public void removeAll() {
      entries.clear();
      eNames.removeAllElements();
      lastIndex = 0;
   }

   public void removeSomeEntries(String entryStart) {
      int cmpLen = entryStart.length();
      int pos = 0;
      int length = eNames.size();
      // pos does not advance after a removal because the later names shift down: for
      // ["ab","ac","x"] and the prefix "a", both removals happen at position 0, then "x" is kept.
      while (pos < length) {
         String curEntName = (String) eNames.elementAt(pos);
         if (curEntName.regionMatches(true, 0, entryStart, 0, cmpLen)) {
            String key = formKey(curEntName);
            entries.remove(key);
            eNames.removeElement(curEntName);
            length--;
         }
         else pos++;
      }
      // As in removeLine, getNextLine starts again from the first entry.
      lastIndex = 0;
   }

   public String getValue(String entry)
   {
      String key = formKey(entry);
      // A missing entry returns null and leaves both flags unchanged.
      if (!this.entries.containsKey(key))
         return null;
      parsed = true;
      return ((IniLine) entries.get(key)).getValue();
   }

   public Integer getValueInt(String entry) {
      String value = this.getValue(entry);
      if (value != null) {
         try {
            // Values are not trimmed, so "port = 5" stores " 5", which fails to parse; failures
            // return null, just as missing entries do.
            int val = Integer.parseInt(value);
            return new Integer(val);
         }
         catch (NumberFormatException e) {}
      }
      return null;
   }

   public IniLine getNextLine() {
      // Past the last entry it returns null and rewinds, so the next call starts again from the
      // first entry.
      if (lastIndex == eNames.size()){
         lastIndex = 0;
         return null;
      }
      parsed = true;
      return (IniLine) entries.get(formKey((String)eNames.elementAt(lastIndex++)));
   }

   public boolean beenParsed() {
      return parsed;
   }

   // Return any unparsed entries of this section
   public Vector getUnParsed() {
      Vector unparsed = new Vector(eNames.size());
      for (Enumeration entryNames = eNames.elements(); entryNames.hasMoreElements();) {
         String curEntName = (String) entryNames.nextElement();
         // getEntry also marks the whole section as parsed.
         IniLine line = getEntry(curEntName);
         if (!line.beenParsed()) {
            unparsed.addElement(line);
         }
      }
      unparsed.trimToSize();
      return unparsed;
   }

   // Return name of this section
   public String getSectionName() {
      return sectionName;
   }

   /** return a collection of all the entry names */
   public Vector getAllEntryNames() {
      // Returns the internal Vector itself.
      return eNames;
   }

   /** return a particular entry */
   public IniLine getEntry(String entryName)
   {
      parsed = true;
      return (IniLine) entries.get(formKey(entryName));
   }

   public Vector getSomeEntries(String entryStart) {
      // This local hides the entries field within this method.
      Vector entries = new Vector();
      int cmpLen = entryStart.length();

      for (Enumeration entryNames = eNames.elements(); entryNames.hasMoreElements();) {
         String curEntName = (String) entryNames.nextElement();
         if (curEntName.regionMatches(true, 0, entryStart, 0, cmpLen)){
            IniLine line = getEntry(curEntName);
            entries.addElement(line);
         }
      }
      parsed = true;
      return entries;
   }

   /** return all the entries
    *@return a Vector of IniLine elements
    */
   public Vector getAllEntries() {
      Vector allEntries = new Vector(eNames.size());
      for (Enumeration entryNames = eNames.elements(); entryNames.hasMoreElements();) {
         String curEntName = (String) entryNames.nextElement();
         IniLine line = getEntry(curEntName);
         allEntries.addElement(line);
      }
      parsed = true;
      return allEntries;
   }

   // sets a value in the section
   public void setLine(String entry, String value) {
      String key = formKey(entry);
      if (entries.containsKey(key))
         ((IniLine) entries.get(key)).setValue(value);
      else
         this.addPair(entry, value);
   }

   public String getAsString() {
      // An empty section writes nothing, not even its header.
      if (eNames.size() == 0) {
         return "";
      }
      // The leading end-of-line puts a blank line before each header.
      StringBuffer outputString = new StringBuffer(IniFile.eolMarks);
      outputString.append(IniFile.addBrackets(this.getSectionName()));
      outputString.append(IniFile.eolMarks);
      for (Enumeration names = eNames.elements(); names.hasMoreElements();) {
         IniLine line = (IniLine) entries.get(formKey((String)names.nextElement()));
         outputString.append(line.getAsString());
         outputString.append(IniFile.eolMarks);
      }
      return outputString.toString();
   }

   public void dumpEntries() {
      System.out.println(this.getAsString());
   }

   static String formKey(String entryName) {
      // Uses the same lowercasing rule as IniFile.formKey, so entry lookups ignore case.
      String key = new String(entryName);
      return key.toLowerCase();
   }
}
