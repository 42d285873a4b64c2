/*
 * Holds two public string constants, an app id and app key.
 */
package com.pelvelix.newprint.base;

public class BuglyKey {

    public static final String APPID = "YOUR_BUGLY_APP_ID";
    public static final String APPKEY = "YOUR_BUGLY_APP_KEY";

}
