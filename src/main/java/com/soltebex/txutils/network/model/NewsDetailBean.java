/*
 * News detail holding content text, images and a `JsonBean`, which nests an id, a thumbnail and a
 * list of `AttachBean` attachments.
 */
package com.soltebex.txutils.network.model;

import java.util.List;

/**
 * desc: 资讯详情
 */
public class NewsDetailBean extends BaseBean {

    private String content;
    private List<NewsImageBean> img;
    private JsonBean json;

    public String getContent() {
        return content;
    }

    public List<NewsImageBean> getImg() {
        return img;
    }

    public JsonBean getJson() {
        return json;
    }

    /**
     * Static nested class, so other beans refer to it as `NewsDetailBean.JsonBean` without needing
     * an outer instance.
     */
    public static class JsonBean extends BaseBean {

        private String id;
        private String thumb;
        private List<AttachBean> attachs;

        public String getId() {
            return id;
        }

        public String getThumb() {
            return thumb;
        }

        public List<AttachBean> getAttachs() {
            return attachs;
        }

        /**
         * Nested two levels deep; from outside it is named `NewsDetailBean.JsonBean.AttachBean`.
         */
        public static class AttachBean extends BaseBean {

            private String href;
            private String title;

            public String getHref() {
                return href;
            }

            public String getTitle() {
                return title;
            }

        }
    }
}
