/*
 * Post with author name and avatar, content, time, images, and comment and like counters. Only
 * `love`, `is_loved` and `loved_id` have setters, so a like toggle can update these three in place
 * while the other fields stay as received.
 */
package com.soltebex.txutils.network.model;

import java.util.List;

/**
 * desc: 圈子帖子
 */
public class QuestBean extends BaseBean {

    private int id;
    private String user_name;
    private String avatar;
    private String content;
    private String create_time;
    private List<ImageBean> imgs;
    private int comment;
    /**
     * Changing `is_loved` does not adjust `love`; the caller must update both so they stay
     * consistent.
     */
    private int love;
    private int is_loved;
    /**
     * `loved_id` is an int and stays 0 until it is set.
     */
    private int loved_id;

    public int getId() {
        return id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public List<ImageBean> getImgs() {
        return imgs;
    }

    public int getComment() {
        return comment;
    }

    public int getLove() {
        return love;
    }

    public void setLove(int love) {
        this.love = love;
    }

    public int getIs_loved() {
        return is_loved;
    }

    public void setIs_loved(int is_loved) {
        this.is_loved = is_loved;
    }

    public int getLoved_id() {
        return loved_id;
    }

    public void setLoved_id(int loved_id) {
        this.loved_id = loved_id;
    }
}
