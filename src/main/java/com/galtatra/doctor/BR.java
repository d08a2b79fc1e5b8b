/*
 * Holds integer ids for binding properties: 0 for _all and 1 for ActionbarModel.
 */
package com.galtatra.doctor;

public class BR {
  public static final int _all = 0;

  public static final int ActionbarModel = 1;
}
