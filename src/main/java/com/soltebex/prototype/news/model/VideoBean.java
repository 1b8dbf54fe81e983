/*
 * Immutable video entry with play count, date and title as strings and the cover as an int
 * resource id, all set in the constructor.
 */
package com.soltebex.prototype.news.model;

/**
 * 视频条目：播放次数、日期、标题与封面图片资源
 */
public class VideoBean {

    private String rate;
    private String date;
    private String title;
    private int img;

    public VideoBean(String rate, String date, String title, int img) {
        this.rate = rate;
        this.date = date;
        this.title = title;
        this.img = img;
    }

    public String getRate() {
        return rate;
    }

    public String getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public int getImg() {
        return img;
    }
}
