/*
 * Request body with two strings; @SerializedName makes Gson write idToken as id_token and lang as
 * lang, so renaming the Java fields does not change the JSON keys.
 */
package com.dorvivia.api.bean;

import com.google.gson.annotations.SerializedName;

public class GoogleLoginRequest {

    public GoogleLoginRequest(String idToken, String lang) {
        this.idToken = idToken;
        this.lang = lang;
    }

    @SerializedName("id_token")
    private String idToken;

    @SerializedName("lang")
    private String lang;

    // Getter and Setter
    public String getIdToken() {
        return idToken;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

}
