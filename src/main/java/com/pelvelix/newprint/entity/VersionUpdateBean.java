/*
 * Holds version-update details: a download link, release notes, version string, an
 * upgrade-required value and a publisher name. It has no constructor, so every field starts null
 * or 0 until its setter runs.
 */
package com.pelvelix.newprint.entity;

public class VersionUpdateBean {
    private String apkUrl;
    private String remark;
    private String versionNum;
    /**
     * Kept as an int rather than a boolean. No value is interpreted in this class.
     */
    private int isRequiredUpgrade;
    private String publisherName;

    public String getApkUrl() {
        return apkUrl;
    }

    public int getIsRequiredUpgrade() {
        return isRequiredUpgrade;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public String getRemark() {
        return remark;
    }

    public String getVersionNum() {
        return versionNum;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public void setIsRequiredUpgrade(int isRequiredUpgrade) {
        this.isRequiredUpgrade = isRequiredUpgrade;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setVersionNum(String versionNum) {
        this.versionNum = versionNum;
    }
}
