package com.pelberel.tools;

/**
 * ErrorQueue polls isReadyToHandleError every 3 seconds and calls errorOccured once it returns
 * true.
 */
public interface ErrorSource
{
  /**
   * Returns whether the error source is ready to handle error
   *
   * @param error information about the error
   * @return boolean specifying whether the error source is ready to handle error
   */
  public abstract boolean isReadyToHandleError(ErrorRecord error);

  /**
   * Handles an error
   *
   * @param error information about the error
   */
  public abstract void errorOccured(ErrorRecord error);
}
