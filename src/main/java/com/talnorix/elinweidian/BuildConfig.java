package com.talnorix.elinweidian;

public final class BuildConfig {
  public static final String FLAVOR = "c360";

  public static final String APPLICATION_ID = "com.talnorix.elinweidian";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;

  public static final int VERSION_CODE = 2;

  public static final String VERSION_NAME = "1.0.1";
}
