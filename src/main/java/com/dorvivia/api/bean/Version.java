package com.dorvivia.api.bean;

import java.io.Serializable;

/** Server data (see ApiService); the fields are those the screens read and write. */
public class Version implements Serializable {
    private String version;
    private String content;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
