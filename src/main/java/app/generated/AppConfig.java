/*
 * Fixed build settings: application id, build type, flavor, debug flag, production and test base
 * URLs, version code and name, and three article ids, which are boxed Integer and so are not
 * compile-time constants like the rest.
 */
package app.generated;

public abstract class AppConfig {
  public static final String APPLICATION_ID = "com.pelvelix.newprint";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String FLAVOR = "xiaoyin";
  public static final String URL_BASE_HTTP = "https://api.vendor.example/";
  public static final String URL_BASE_HTTP_TEST = "http://api-test.vendor.example/";
  public static final int VERSION_CODE = 707;
  public static final String VERSION_NAME = "2.7.24";
  public static final Integer PRIVACY_ARTICLE_ID = 15;
  public static final Integer RECHARGE_ARTICLE_ID = 18;
  public static final Integer USER_SERVICE_ARTICLE_ID = 17;
}
