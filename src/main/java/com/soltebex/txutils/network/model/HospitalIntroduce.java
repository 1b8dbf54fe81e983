/*
 * Hospital introduction: a header image, introduction text, phone and URL, plus one traffic-line
 * entry per branch giving its bus and railway directions.
 */
package com.soltebex.txutils.network.model;

import java.util.List;

/**
 * desc: 医院介绍
 */
public class HospitalIntroduce extends BaseBean {

    private String head_image;
    private String introduction;
    private String phone;
    private String url;
    /**
     * May be null or empty, so callers should check it before iterating.
     */
    private List<TrafficLineBean> traffic_line;

    public String getHead_image() {
        return head_image;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getPhone() {
        return phone;
    }

    public String getUrl() {
        return url;
    }

    public List<TrafficLineBean> getTraffic_line() {
        return traffic_line;
    }

    /**
     * Each entry is keyed only by its `branch` string; nothing here enforces one entry per branch.
     */
    public static class TrafficLineBean extends BaseBean {

        private String branch;
        private String bus;
        private String railway;

        public String getBranch() {
            return branch;
        }

        public String getBus() {
            return bus;
        }

        public String getRailway() {
            return railway;
        }
    }
}
