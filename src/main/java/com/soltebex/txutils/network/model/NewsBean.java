/*
 * News item with an int id, title, summary, images, URL, tag, time, author, and an attachment
 * block that reuses `NewsDetailBean.JsonBean`.
 */
package com.soltebex.txutils.network.model;

import java.util.List;

/**
 * desc: 资讯
 */
public class NewsBean extends BaseBean {

    /**
     * `news_id` is an int, unlike the string ids in most beans, and defaults to 0 when missing.
     */
    private int news_id;
    private String title;
    private String summary;
    private List<NewsImageBean> img;
    private String url;
    private String tag;
    private String time;
    private String author;
    /**
     * Shares its type with `NewsDetailBean.json`, so list items and detail views read attachments
     * the same way.
     */
    private NewsDetailBean.JsonBean json;

    public int getNews_id() {
        return news_id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public List<NewsImageBean> getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public String getTag() {
        return tag;
    }

    public String getTime() {
        return time;
    }

    public String getAuthor() {
        return author;
    }

    public NewsDetailBean.JsonBean getJson() {
        return json;
    }
}
