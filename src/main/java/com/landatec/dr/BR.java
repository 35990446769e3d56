/*
 * Holds the data-binding id constants; only the catch-all id `_all` is declared.
 */
package com.landatec.dr;

public class BR {
  public static final int _all = 0;
}
