/*
 * Login result holder: an auth token, a refresh token, and a nested Login that wraps the join-day
 * count and the UserInfo record. Callers reach the profile through getLoginInfo().getUserInfo(),
 * and either step returns null if the data lacked it.
 */
package com.pelvelix.newprint.entity.user;

public class LoginInfo {
    private String authToken;               // 登录凭证
    private String refreshToken;            // 用于刷新access_token的凭证
    private Login  loginInfo;               //用户信息

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public Login getLoginInfo() {
        return loginInfo;
    }

    public void setLoginInfo(Login loginInfo) {
        this.loginInfo = loginInfo;
    }

    /**
     * Static, so it can be created without an enclosing LoginInfo instance.
     */
    public static class Login {
        private String   joinDays;
        private UserInfo userInfo;

        public String getJoinDays() {
            return joinDays;
        }

        public void setJoinDays(String joinDays) {
            this.joinDays = joinDays;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfo userInfo) {
            this.userInfo = userInfo;
        }
    }

}
