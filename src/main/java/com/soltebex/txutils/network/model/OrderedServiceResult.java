/*
 * Groups OrderedService items into five separate lists, arranges, waits, overs, deals and cancels,
 * each set and read on its own.
 */
package com.soltebex.txutils.network.model;

import java.util.List;

public class OrderedServiceResult extends BaseBean {

    /**
     * Each list is null until its setter runs, so callers must check before iterating; the setters
     * keep the passed list itself, so later changes to it show through the getter.
     */
    private List<OrderedService> arranges;
    private List<OrderedService> waits;
    private List<OrderedService> overs;
    private List<OrderedService> deals;
    private List<OrderedService> cancels;

    public List<OrderedService> getArranges() {
        return arranges;
    }

    public void setArranges(List<OrderedService> arranges) {
        this.arranges = arranges;
    }

    public List<OrderedService> getWaits() {
        return waits;
    }

    public void setWaits(List<OrderedService> waits) {
        this.waits = waits;
    }

    public List<OrderedService> getOvers() {
        return overs;
    }

    public void setOvers(List<OrderedService> overs) {
        this.overs = overs;
    }

    public List<OrderedService> getDeals() {
        return deals;
    }

    public void setDeals(List<OrderedService> deals) {
        this.deals = deals;
    }

    public List<OrderedService> getCancels() {
        return cancels;
    }

    public void setCancels(List<OrderedService> cancels) {
        this.cancels = cancels;
    }
}
