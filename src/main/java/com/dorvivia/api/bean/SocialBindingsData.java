/*
 * Gson-mapped pair of strings under the keys "apple" and "google". Either field stays null when
 * its key is absent from the JSON.
 */
package com.dorvivia.api.bean;

import com.google.gson.annotations.SerializedName;

public class SocialBindingsData {

    @SerializedName("apple")
    private String apple;

    @SerializedName("google")
    private String google;

    public String getApple() {
        return apple;
    }

    public String getGoogle() {
        return google;
    }

    public void setApple(String apple) {
        this.apple = apple;
    }

    public void setGoogle(String google) {
        this.google = google;
    }
}
