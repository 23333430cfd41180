/*
 * Holds binding variable ids; only the catch-all id 0 is defined.
 */
package com.bellanor.mazegame;

public class BR {
  public static final int _all = 0;
}
