/*
 * Holds a login reply: user details typed as UserInfoMsg.UserInfoBean plus a new_auth_code string,
 * both exposed through plain accessors that do no checks.
 */
package com.belberel.specialline.json;

public class LoginMsg {

    private UserInfoMsg.UserInfoBean user_info;
    private String new_auth_code;

    public UserInfoMsg.UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoMsg.UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public String getNew_auth_code() {
        return new_auth_code;
    }

    public void setNew_auth_code(String new_auth_code) {
        this.new_auth_code = new_auth_code;
    }
}
