/*
 * Doctor summary with id, expert id, name, title and avatar. It can come from deserialization
 * through the no-arg constructor, or be copied from a department's expert entry.
 */
package com.soltebex.txutils.network.model;

/**
 * desc: 医生
 */
public class DoctorBean extends BaseBean {

    private String id;
    private String expert_id;
    private String name;
    private String title;
    private String avatar;

    public DoctorBean() {
    }

    /**
     * Copies four fields from `expert` and leaves `id` null, because `ExpertsBean` has no `id`.
     * `expert` must be non-null.
     */
    public DoctorBean(DeptDetailBean.ExpertsBean expert) {
        expert_id = expert.getExpert_id();
        name = expert.getName();
        title = expert.getTitle();
        avatar = expert.getAvatar();
    }

    public String getId() {
        return id;
    }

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
