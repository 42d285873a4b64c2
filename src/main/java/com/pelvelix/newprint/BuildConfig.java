package com.pelvelix.newprint;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pelvelix.newprint";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xiaoyin";
  public static final int VERSION_CODE = 477;
  public static final String VERSION_NAME = "2.5.15";
  public static final Integer PRIVACY_ARTICLE_ID = 15;
  public static final Integer USER_SERVICE_ARTICLE_ID = 17;
  public static final String URL_BASE_HTTP = "https://api.printer.example/";
  public static final String URL_BASE_HTTP_TEST = "https://api.test.printer.example/";
}
