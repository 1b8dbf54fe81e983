/*
 * Carries the start_time and end_time of a bookable range as raw strings; this class neither
 * parses them nor checks their order.
 */
package com.soltebex.txutils.network.model;

/**
 * desc: 可预约的日期范围
 */
public class ScheduleRangeBean extends BaseBean {

    private String start_time;
    private String end_time;

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }
}
