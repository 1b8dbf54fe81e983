/*
 * Holds one slot's start_time, end_time, left_num and total_num, all as strings.
 */
package com.soltebex.txutils.network.model;

/**
 * desc: 号源
 */
public class SourceBean extends BaseBean {

    private String start_time;
    private String end_time;
    private String left_num;
    private String total_num;

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getLeft_num() {
        return left_num;
    }

    /**
     * The only setter here, so left_num can be updated in place; as a string, callers format the
     * count themselves.
     */
    public void setLeft_num(String left_num) {
        this.left_num = left_num;
    }

    public String getTotal_num() {
        return total_num;
    }
}
