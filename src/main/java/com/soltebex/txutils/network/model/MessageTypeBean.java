/*
 * Message category with id, name, icon, latest message text, creation time and an unread-style
 * count.
 */
package com.soltebex.txutils.network.model;

/**
 * desc: 消息类别
 */
public class MessageTypeBean extends BaseBean {

    private int id;
    private String name;
    private String icon;
    private String latest_message;
    private String create_time;
    /**
     * `msg_count` is the only writable field, so a list entry can update its count in place
     * without replacing the object.
     */
    private int msg_count;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getLatest_message() {
        return latest_message;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getMsg_count() {
        return msg_count;
    }

    public void setMsg_count(int msg_count) {
        this.msg_count = msg_count;
    }
}
