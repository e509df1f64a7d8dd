package com.renlelio.android.exception;

/**
 * An exception thrown when an item limit is reached
 */
@SuppressWarnings("serial")
public class ItemsLimitError extends RuntimeException {

  /**
   * Unchecked, and every instance carries the same fixed message, so it never says which limit was
   * hit.
   */
  public ItemsLimitError() {
    super("Bump into limit");
  }
}
