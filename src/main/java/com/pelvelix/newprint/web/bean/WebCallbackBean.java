package com.pelvelix.newprint.web.bean;

/**
 * A message the study web page posts to the app (callNative): type is "print", "goBack" or
 * "tokenInvalid"; base64 carries the page image to print.
 */
public class WebCallbackBean {
    private String type;
    private String base64;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }
}
