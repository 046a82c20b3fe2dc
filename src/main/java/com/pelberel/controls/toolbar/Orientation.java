package com.pelberel.controls.toolbar;

/** The directions a toolbar lays its buttons out in.
**/
public interface Orientation {
   int HORIZONTAL = 0;
   int VERTICAL = 1;
}
