/*
 * Wraps one UserInfoItemBean alongside BaseBean's members.
 */
package com.it.technician.bean;

public class UserInfoBean extends BaseBean {
    /**
     * The field has package-private access, so classes in this package can read or write it
     * without going through the accessors.
     */
    UserInfoItemBean userInfo;

    public UserInfoItemBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoItemBean userInfo) {
        this.userInfo = userInfo;
    }
}
