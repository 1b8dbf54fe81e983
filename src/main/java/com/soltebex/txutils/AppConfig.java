/*
 * Fixed build values for the library: debug flag, build type, version, app identity strings, theme
 * colors, page size and the service address. BASE_URL is the fallback base address when a
 * TxConfiguration is built without one, and PAGE_SIZE is held as a string.
 */
package com.soltebex.txutils;

public final class AppConfig {
  public static final String LIBRARY_PACKAGE_NAME = "com.soltebex.txutils";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  public static final String HOSPITAL_NAME = "示范诊所";
  public static final String APP_TYPE = "patient";
  public static final String BASE_URL = "http://api.service.example:18080/v3/";
  public static final String PRIMARY_COLOR = "#238ceb";
  public static final String APP_CODE = "1113";
  public static final String AGREEMENT_URL = "http://demo.agreement.example/module/app/agreement.jsp?hosName=示范诊所";
  public static final String ACCENT_COLOR = "#238ceb";
  public static final String THEME = "dark";
  public static final String PAGE_SIZE = "100";
  public static final String LOVE_TAG = "ilove";
}
