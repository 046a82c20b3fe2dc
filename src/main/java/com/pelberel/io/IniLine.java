/*
 * Holds one entry=value line, split at the first '=' in the text. The parsed flag is set when the
 * value or line is read and cleared by setValue, which lets the section report entries that have
 * not been read since they were last set.
 */
package com.pelberel.io;

public class IniLine
{
   private String entry;
   private StringBuffer value;
   private boolean parsed = false;
   
   public IniLine(String line)
   {
      int ind = line.indexOf(IniFile.eqChar);
      if (ind == -1) { // no value
         entry = line;
         value = new StringBuffer();
      }
      else {
         entry = line.substring(0,ind);
         value = new StringBuffer(line.substring(ind+1));
      }

   }

   public void removeValue()
   {
      value.setLength(0);
   }

   public String getValue()
   {
      parsed = true;
      return value.toString();
   }

   public String getEntry()
   {
      return entry;
   }

   public String getLine()
   {
      parsed = true;
      // Leaves out '=' when the value is empty ("key"), unlike getAsString, which always writes it
      // ("key=").
      return (value.length() == 0) ?
         entry :
         new StringBuffer(entry).append(IniFile.eqChar).append(value.toString()).toString();
   }

   public void setValue(String newValue) {
      value.setLength(0);
      value.append(newValue);
      // A new value counts as unread again.
      parsed = false;
   }

   public boolean beenParsed() {
      return parsed;
   }

   public String getAsString()
   {
      StringBuffer buff = new StringBuffer(entry);
      buff.append(IniFile.eqChar);
      buff.append(value.toString());
      return buff.toString();
   }

   public void dumpLine() {
      System.out.println(value.length()==0?entry:new StringBuffer(entry).append(IniFile.eqChar).append(value.toString()).toString());
   }

} // end of public class IniLine
