/*
 * Gson-mapped request body carrying a provider and a lang value. Its only constructor takes both,
 * so the class has no no-arg constructor.
 */
package com.dorvivia.api.bean;

import com.google.gson.annotations.SerializedName;

public class UnbindRequest {
    @SerializedName("provider")
    private String provider;

    @SerializedName("lang")
    private String lang;

    /**
     * Both arguments are stored exactly as given, null included.
     */
    public UnbindRequest(String provider, String lang) {
        this.provider = provider;
        this.lang = lang;
    }

    // Getters
    public String getProvider() {
        return provider;
    }

    public String getLang() {
        return lang;
    }

    // Setters
    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
