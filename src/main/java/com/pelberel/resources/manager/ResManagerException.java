package com.pelberel.resources.manager;

/** 
 * Basic Exception handler for the ResManager API 
 **/
public class ResManagerException extends java.lang.RuntimeException {
      /**
       * Unchecked, so callers of ResManager need not declare or catch it.
       */
      public ResManagerException() { super(); }
      public ResManagerException(String message) {
        super(message);
      }
    }
