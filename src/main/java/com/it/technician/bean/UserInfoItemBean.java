/*
 * Describes a user: his ids, phone, names, head image, chat and city ids, personal auth state and
 * images, company id, name and auth, grade and an admin flag. Every field has only a getter. The
 * class is Serializable, so OrderItemBean can hold it.
 */
package com.it.technician.bean;

import java.io.Serializable;

/**
 * A user (technician or customer) as the server describes him.
 */
public class UserInfoItemBean implements Serializable {
    private String userId;
    private String phone;
    private String name;
    private String nickName;
    private String headImg;
    private String chatId;
    private String cityId;
    /**
     * The auth states and the grade are strings, not numbers or booleans. Only comAdmin is a
     * boolean, and it defaults to false.
     */
    private String perAuth;
    private String perAuthImgs;
    private String comId;
    private String comName;
    private String comAuth;
    private String grade;
    private boolean comAdmin;

    public String getUserId() {
        return userId;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getChatId() {
        return chatId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getPerAuth() {
        return perAuth;
    }

    public String getPerAuthImgs() {
        return perAuthImgs;
    }

    public String getComId() {
        return comId;
    }

    public String getComName() {
        return comName;
    }

    public String getComAuth() {
        return comAuth;
    }

    public String getGrade() {
        return grade;
    }

    public boolean isComAdmin() {
        return comAdmin;
    }
}
