/*
 * Holds one image result as four independent strings: a style, an image URL, and two Base64
 * payloads, one for the image and one for its print data. Each is null until its setter runs.
 */
package com.dorvivia.api.bean;

public class AI50ImageResultBean {

    /**
     * style: "anime"
     * imageUrl: "url"
     * imageDataBase64: "base64"
     * printDataBase64: "base64"
     */

    private String style;
    /**
     * Nothing checks that at least one of the URL and the two payloads is set.
     */
    private String imageUrl;
    private String imageDataBase64;
    private String printDataBase64;

    public String getImageDataBase64() {
        return imageDataBase64;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPrintDataBase64() {
        return printDataBase64;
    }

    public String getStyle() {
        return style;
    }

    public void setImageDataBase64(String imageDataBase64) {
        this.imageDataBase64 = imageDataBase64;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPrintDataBase64(String printDataBase64) {
        this.printDataBase64 = printDataBase64;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
