/*
 * Plain holder for two strings, a sub-number and a description, set and read through unchecked
 * accessors; both stay null until set.
 */
package com.soltebex.txutils.network.model;

/**
 * desc: 医嘱病历描述
 *
 */

public class AdviceDescription extends BaseBean {

    private String order_sub_no;
    private String desc;

    public String getOrder_sub_no() {
        return order_sub_no;
    }

    public void setOrder_sub_no(String order_sub_no) {
        this.order_sub_no = order_sub_no;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
