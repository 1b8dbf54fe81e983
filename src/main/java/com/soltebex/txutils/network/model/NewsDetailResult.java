/*
 * Wraps a single NewsDetailBean under news; it is null until setNews is called.
 */
package com.soltebex.txutils.network.model;

/**
 * desc: 资讯详情实体类
 *
 */

public class NewsDetailResult {

    private NewsDetailBean news;

    public NewsDetailBean getNews() {
        return news;
    }

    public void setNews(NewsDetailBean news) {
        this.news = news;
    }
}
