/*
 * Declares the app's custom push-message permission name as a string constant.
 */
package com.landatec.dr;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.landatec.dr.permission.JPUSH_MESSAGE";
  }
}
