/*
 * Message with title, content, creation time and an `oid` string, all read-only.
 */
package com.soltebex.txutils.network.model;

/**
 * desc: 消息
 */
public class MessageBean extends BaseBean {

    private String title;
    private String content;
    private String create_time;
    private String oid;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getOid() {
        return oid;
    }
}
