/*
 * Wraps a news record for a multi-type list. getItemType returns 1 when the tag is the string "3",
 * and 0 for any other tag, including null.
 */
package com.soltebex.prototype.news.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.soltebex.txutils.network.model.NewsBean;

/**
 * 资讯列表项：tag 为 "3"（视频资讯，同资讯详情页）的为视频项 1，其余为图文项 0
 */
public class NewsMultiItem implements MultiItemEntity {

    private NewsBean newsBean;

    public NewsBean getNewsBean() {
        return newsBean;
    }

    public void setNewsBean(NewsBean newsBean) {
        this.newsBean = newsBean;
    }

    @Override
    public int getItemType() {
        return "3".equals(newsBean.getTag()) ? 1 : 0;
    }
}
