/*
 * Same shape as AIImageResultBean: a Base64 image string plus an int status_code that reads 0, not
 * null, when never set.
 */
package com.dorvivia.api.bean;

public class AIResultBean {


    /**
     * image : base64字符串
     * status_code : 2
     */

    private String image;
    private int status_code;

    public String getImage() {
        return image;
    }

    public int getStatus_code() {
        return status_code;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }
}
