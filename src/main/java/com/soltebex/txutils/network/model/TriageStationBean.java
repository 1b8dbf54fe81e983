/*
 * Holds one record as plain data: nine string fields, each with a getter and a setter and no
 * further logic. Values are stored exactly as set, with no conversion or checks, and stay null
 * until assigned.
 */
package com.soltebex.txutils.network.model;

public class TriageStationBean {

    /**
     * Stored as a String, not a number, so a caller comparing or summing it must convert it first
     * and handle null or non-numeric text.
     */
    private String count;
    private String hzxm;
    private String blh;
    private String ysmc;
    private String ghrq;
    private String ghhx;
    private String ksdm;
    private String fzbz;
    private String ksmc;

    /**
     * Accessors are not in the order the fields are declared; each one still reads or writes only
     * its own field.
     */
    public String getFzbz() {
        return fzbz;
    }

    public void setFzbz(String fzbz) {
        this.fzbz = fzbz;
    }


    public String getYsmc() {
        return ysmc;
    }

    public void setYsmc(String ysmc) {
        this.ysmc = ysmc;
    }

    public String getGhrq() {
        return ghrq;
    }

    public void setGhrq(String ghrq) {
        this.ghrq = ghrq;
    }

    public String getKsmc() {
        return ksmc;
    }

    public void setKsmc(String ksmc) {
        this.ksmc = ksmc;
    }

    public String getGhhx() {
        return ghhx;
    }

    public void setGhhx(String ghhx) {
        this.ghhx = ghhx;
    }

    public String getKsdm() {
        return ksdm;
    }

    public void setKsdm(String ksdm) {
        this.ksdm = ksdm;
    }


    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getHzxm() {
        return hzxm;
    }

    public void setHzxm(String hzxm) {
        this.hzxm = hzxm;
    }

    public String getBlh() {
        return blh;
    }

    public void setBlh(String blh) {
        this.blh = blh;
    }
}
