/*
 * Pairs a list of `DoctorBean` experts with a list of `NormalBean` clinics; either list may be
 * null.
 */
package com.soltebex.txutils.network.model;

import java.util.List;

/**
 * desc: 专家和普通门诊
 */
public class DoctorResult extends BaseBean {

    private List<DoctorBean> experts;
    private List<NormalBean> normal;

    public List<DoctorBean> getExperts() {
        return experts;
    }

    public List<NormalBean> getNormal() {
        return normal;
    }
}
