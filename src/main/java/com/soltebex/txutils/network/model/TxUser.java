/*
 * Holds a user's profile fields as strings. nick_name, phone and avatar have setters so they can
 * be changed in place, and the other fields are read-only here. toString renders the object as
 * JSON.
 */
package com.soltebex.txutils.network.model;

import com.soltebex.txutils.util.JsonUtils;

/**
 * desc: 用户信息
 */
public class TxUser extends BaseBean {

    private String uid;
    private String name;
    private String nick_name;
    private String phone;
    private String avatar;
    private String gender;
    private String card_number;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGender() {
        return gender;
    }

    public String getCard_number() {
        return card_number;
    }

    @Override
    public String toString() {
        // Gson writes each non-null field under its Java field name. Logging or string
        // concatenation therefore prints every set field, phone and card_number included.
        return JsonUtils.toJson(this);
    }
}
