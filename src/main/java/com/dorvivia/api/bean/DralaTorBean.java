/*
 * Stores one record, marked as image or text by type, with an id, a creation time, user and system
 * texts and a user image, all as strings. The class is Serializable, and getItemType simply
 * returns type.
 */
package com.dorvivia.api.bean;

import java.io.Serializable;

public class DralaTorBean implements Serializable {

    /**
     * Values for type; RECORD_IMG is 0, which is also what an unset type reads.
     */
    public final static int RECORD_IMG = 0;
    public final static int RECORD_TEXT = 1;

    private int type;
    private String id;
    private String createTime;
    private String userMassage;
    private String systemMassage;
    private String userImage;

    public DralaTorBean() {
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }


    /**
     * Delegates to getType, so both always agree; type holds whatever int was set, not only the
     * two constants.
     */
    public int getItemType() {
        return getType();
    }

    public String getSystemMassage() {
        return systemMassage;
    }

    public int getType() {
        return type;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getUserMassage() {
        return userMassage;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSystemMassage(String systemMassage) {
        this.systemMassage = systemMassage;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public void setUserMassage(String userMassage) {
        this.userMassage = userMassage;
    }

    /**
     * Sets every field in one call, whereas the no-argument constructor leaves the strings null
     * and type 0, which equals RECORD_IMG.
     */
    public DralaTorBean(int type, String id, String createTime, String userMassage,
                        String systemMassage, String userImage) {
        this.type = type;
        this.id = id;
        this.createTime = createTime;
        this.userMassage = userMassage;
        this.systemMassage = systemMassage;
        this.userImage = userImage;

    }
}
