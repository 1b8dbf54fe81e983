/*
 * Describes a disease through disease_name, content, part and medical_dept, plus a list of
 * suggested departments, each a dept_id and dept_name string pair.
 */
package com.soltebex.txutils.network.model;

import java.util.List;

/**
 * desc: 症状详情
 */
public class SymptomDetailBean extends BaseBean {

    private String disease_name;
    private String content;
    private String part;
    private String medical_dept;
    private List<SuggestBean> suggest;

    public String getDisease_name() {
        return disease_name;
    }

    public String getContent() {
        return content;
    }

    public String getPart() {
        return part;
    }

    public String getMedical_dept() {
        return medical_dept;
    }

    public List<SuggestBean> getSuggest() {
        return suggest;
    }

    /**
     * Has the same dept_id and dept_name shape as RegisterBean.DeptsBean, but it is a separate
     * type, so one cannot be passed where the other is expected.
     */
    public static class SuggestBean extends BaseBean {

        private String dept_id;
        private String dept_name;

        public String getDept_id() {
            return dept_id;
        }

        public String getDept_name() {
            return dept_name;
        }
    }
}
