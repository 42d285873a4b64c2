/*
 * Holds one user's profile as text fields plus an int gender, each behind a plain getter and
 * setter that store values with no checks.
 */
package com.dorvivia.api.bean;

import java.io.Serializable;

/** Server data (see ApiService); the fields are those the screens read and write. */
public class ProfileInfo implements Serializable {
    /**
     * id and code are Strings, so they are compared with equals, not ==.
     */
    private String id;
    private String code;
    private String email;
    private String nickname;
    /**
     * Kept as text, so leading zeros and a leading plus sign survive.
     */
    private String phonenumber;
    private String avatar;
    /**
     * Gender is an int code that reads 0 when unset; no meaning for any value is defined here.
     */
    private int gender;
    /**
     * Kept as text in whatever form it arrives; nothing here parses or validates it.
     */
    private String birthday;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
