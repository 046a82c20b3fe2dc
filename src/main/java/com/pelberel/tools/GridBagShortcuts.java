/*
 * Gives short int names to GridBagConstraints fill, anchor and sizing values, so implementing
 * classes and GridBag shortcut resource bundles can use the short forms.
 */
package com.pelberel.tools;

import java.awt.GridBagConstraints;

/**
 * Constants for GridBag shortcuts ResourceBundles.
 */
public interface GridBagShortcuts
{
  int gbcBOTH           = GridBagConstraints.BOTH;
  int gbcNONE           = GridBagConstraints.NONE;
  int gbcHORZ           = GridBagConstraints.HORIZONTAL;
  int gbcVERT           = GridBagConstraints.VERTICAL;
  int gbcCENTER         = GridBagConstraints.CENTER;
  int gbcNW             = GridBagConstraints.NORTHWEST;
  int gbcNE             = GridBagConstraints.NORTHEAST;
  int gbcW              = GridBagConstraints.WEST;
  int gbcE              = GridBagConstraints.EAST;
  int gbcS              = GridBagConstraints.SOUTH;
  int gbcN              = GridBagConstraints.NORTH;
  /**
   * REMAINDER makes a component the last in its row or column; RELATIVE makes it next-to-last, or
   * places it just after the previous component.
   */
  int gbcREM            = GridBagConstraints.REMAINDER;
  int gbcREL            = GridBagConstraints.RELATIVE;
}
