/*
 * Holds two strings, urls and urls0, set either through the two-argument constructor or through
 * setters after the no-argument one, which leaves both null.
 */
package com.dorvivia.api.bean;

public class DocumentUrlData {


    private String urls;
    private String urls0;
    public DocumentUrlData() {
    }

    public DocumentUrlData(String urls, String urls0) {
        this.urls = urls;
        this.urls0 = urls0;
    }

    public String getUrls() {
        return urls;
    }

    public String getUrls0() {
        return urls0;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }

    public void setUrls0(String urls0) {
        this.urls0 = urls0;
    }
}
