/*
 * Read-only medical advice record holding a date, doctor, category, type and a list of
 * `AdviceDescription` entries. It has no setters, so none of its values are assigned by the code
 * shown.
 */
package com.soltebex.txutils.network.model;

import java.util.List;

/**
 * desc: 医嘱
 */
public class AdviceBean extends BaseBean {

    private String date;
    private String doctor;
    private List<AdviceDescription> desc;
    private String category;
    private String type;

    public String getDate() {
        return date;
    }

    public String getDoctor() {
        return doctor;
    }

    public List<AdviceDescription> getDesc() {
        return desc;
    }

    public String getCategory() {
        return category;
    }

    public String getType() {
        return type;
    }
}
