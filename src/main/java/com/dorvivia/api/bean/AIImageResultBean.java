/*
 * Carries an image as a Base64 string with an integer status code; status_code is a primitive and
 * reads 0 until set, while image reads null.
 */
package com.dorvivia.api.bean;

public class AIImageResultBean {


    /**
     * image : base64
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
