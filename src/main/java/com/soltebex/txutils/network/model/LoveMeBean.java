/*
 * Read-only entry for one person who liked a step record: user name, avatar and creation time, all
 * as strings.
 */
package com.soltebex.txutils.network.model;

/**
 * desc: 给我点赞的人
 */
public class LoveMeBean extends BaseBean {

    private String user_name;
    private String avatar;
    private String create_time;

    public String getUser_name() {
        return user_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCreate_time() {
        return create_time;
    }
}
