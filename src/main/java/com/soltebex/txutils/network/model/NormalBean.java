/*
 * Regular clinic slot with department id and name, a date and an int `half`.
 */
package com.soltebex.txutils.network.model;

/**
 * desc: 普通门诊
 */
public class NormalBean extends BaseBean {

    private String dept_id;
    private String dept_name;
    private String date;
    /**
     * `half` is an int that defaults to 0 when absent.
     */
    private int half;

    public String getDept_id() {
        return dept_id;
    }

    public String getDept_name() {
        return dept_name;
    }

    public String getDate() {
        return date;
    }

    public int getHalf() {
        return half;
    }
}
