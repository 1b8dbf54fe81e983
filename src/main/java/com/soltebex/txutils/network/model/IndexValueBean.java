/*
 * Carries three string values, critical_value, service_order and arrangement, with accessors that
 * store and return them unchanged.
 */
package com.soltebex.txutils.network.model;

/**
 * desc: 指标值
 *
 */
public class IndexValueBean extends BaseBean {

    private String critical_value;
    private String service_order;
    /**
     * All three fields are Strings, so any numeric value must be parsed by the caller, and each
     * reads null until set.
     */
    private String arrangement;

    public String getCritical_value() {
        return critical_value;
    }

    public void setCritical_value(String critical_value) {
        this.critical_value = critical_value;
    }

    public String getArrangement() {
        return arrangement;
    }

    public void setArrangement(String arrangement) {
        this.arrangement = arrangement;
    }

    public String getService_order() {
        return service_order;
    }

    public void setService_order(String service_order) {
        this.service_order = service_order;
    }
}
