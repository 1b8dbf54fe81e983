/*
 * Expert news group with a branch, icon, label id, name and a list of top-level `NewsBean` items.
 * Only the item list is writable.
 */
package com.soltebex.txutils.network.model;

import java.util.List;

/**
 * desc: 专家资讯
 */
public class ExpertNewsBean extends BaseBean {

    private String branch;
    private String icon;
    private String label_id;
    private String name;
    private List<NewsBean> news;

    public String getBranch() {
        return branch;
    }

    public String getIcon() {
        return icon;
    }

    public String getLabel_id() {
        return label_id;
    }

    public String getName() {
        return name;
    }

    public List<NewsBean> getNews() {
        return news;
    }

    /**
     * The list is stored as given, not copied, so later changes to it show through this bean.
     */
    public void setNews(List<NewsBean> news) {
        this.news = news;
    }
}
