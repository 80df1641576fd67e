/*
 * Holds the permission name constant declared for this application package.
 */
package com.talnorix.elinweidian;

public final class Manifest {
  public static final class permission {
    public static final String elinweidian = "getui.permission.GetuiService.com.elin.elinweidian";
  }
}
