/*
 * Plain profile record for one user, read and written only through field accessors with no checks
 * or conversion. The same joinDays value also exists on LoginInfo.Login, and nothing here keeps
 * the two copies equal.
 */
package com.pelvelix.newprint.entity.user;

public class UserInfo {
    /**
     * Primitive long, so an absent id reads as 0 rather than null.
     */
    private long   userId;
    private String userNumber;
    private String headPortraitUrl;
    private String personType;
    /**
     * Two gender fields, sex and userGender, sit side by side; each accessor touches only its own
     * field, and nothing keeps them in step.
     */
    private String sex;
    private String nickName;
    private String mobilePhone;
    private String email;
    private String personalizedSignature;
    /**
     * Primitive long, so an unset birthday reads as 0; its unit is not fixed by this class.
     */
    private long   birthday;
    private String region;
    private String userGender;
    private String joinDays;

    public String getJoinDays() {
        return joinDays;
    }

    public void setJoinDays(String joinDays) {
        this.joinDays = joinDays;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public void setHeadPortraitUrl(String headPortraitUrl) {
        this.headPortraitUrl = headPortraitUrl;
    }

    public String getPersonType() {
        return personType;
    }

    public void setPersonType(String personType) {
        this.personType = personType;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPersonalizedSignature() {
        return personalizedSignature;
    }

    public void setPersonalizedSignature(String personalizedSignature) {
        this.personalizedSignature = personalizedSignature;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getUserGender() {
        return userGender;
    }

    public void setUserGender(String userGender) {
        this.userGender = userGender;
    }
}
