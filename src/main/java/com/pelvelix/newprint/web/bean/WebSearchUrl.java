/*
 * URL prefixes for two search engines; the query text is appended to the end of each.
 */
package com.pelvelix.newprint.web.bean;

public class WebSearchUrl {
    public static final String GOOGLE = "http://www.google.com.hk/search?source=hp&q=";
    public static final String BAIDU = "https://m.baidu.com/from=1001703y/s?word=";
}
