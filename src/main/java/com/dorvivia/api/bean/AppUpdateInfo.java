/*
 * Carries the update record the server returns as plain fields with getters and setters. Nothing
 * is checked here, so a missing number stays 0 and a missing string stays null.
 */
package com.dorvivia.api.bean;

import java.io.Serializable;

/** Server data (see ApiService); the fields are those the screens read and write. */
public class AppUpdateInfo implements Serializable {
    private String version;
    private int versionNum;
    /**
     * This is an int flag, not a boolean, and no helper here turns it into true or false, so
     * readers must compare the number themselves.
     */
    private int isForceUpdate;
    private String info;
    private String url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(int versionNum) {
        this.versionNum = versionNum;
    }

    public int getIsForceUpdate() {
        return isForceUpdate;
    }

    public void setIsForceUpdate(int isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
