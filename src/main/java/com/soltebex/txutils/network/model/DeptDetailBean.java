/*
 * Department detail composed of an id, a name, an HTML intro, a list of experts and a list of news
 * groups. Experts feed `DoctorBean`'s copy constructor, and each news group wraps top-level
 * `NewsBean` items.
 */
package com.soltebex.txutils.network.model;

import java.util.List;

/**
 * desc: 科室详情
 */
public class DeptDetailBean extends BaseBean {

    private String id;
    private String dept_name;
    /**
     * 科室简介（html）
     */
    private String intro;
    private List<ExpertsBean> experts;
    private List<NewsBean> news;

    public String getId() {
        return id;
    }

    public String getDept_name() {
        return dept_name;
    }

    public String getIntro() {
        return intro;
    }

    public List<ExpertsBean> getExperts() {
        return experts;
    }

    public List<NewsBean> getNews() {
        return news;
    }

    /**
     * Carries only `expert_id`, not `id`, so a `DoctorBean` built from it has a null `id`.
     */
    public static class ExpertsBean extends BaseBean {

        private String expert_id;
        private String name;
        private String title;
        private String avatar;

        public String getExpert_id() {
            return expert_id;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    /**
     * Inside `DeptDetailBean` this nested class shadows the top-level `NewsBean`, which is why its
     * item list below uses the fully qualified name. It has the same fields as `ExpertNewsBean`
     * but is a separate type.
     */
    public static class NewsBean extends BaseBean {

        private String branch;
        private String icon;
        private String label_id;
        private String name;
        /**
         * The fully qualified name is required; the simple name here would resolve to this nested
         * class and make the list self-referential.
         */
        private List<com.soltebex.txutils.network.model.NewsBean> news;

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

        public List<com.soltebex.txutils.network.model.NewsBean> getNews() {
            return news;
        }
    }
}
