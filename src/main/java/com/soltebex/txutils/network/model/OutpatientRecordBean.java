/*
 * Holds one outpatient visit record, with ghxh and patid as ints, money as a double and the rest
 * as Strings, and no BaseBean parent. Accessors store and return values as given.
 */
package com.soltebex.txutils.network.model;

/**
 * desc: 门诊记录
 *
 */

public class OutpatientRecordBean {

    private int ghxh;
    private String czrq;
    private String djzbz;
    private String ghrq;
    private String ysmc;
    private String ksmc;
    private String hzxm;
    /**
     * patid and ghxh default to 0, so an unset id reads the same as a real 0.
     */
    private int patid;
    private String zdmc;
    /**
     * money is a primitive double defaulting to 0.0; it is never rounded or formatted here, so
     * display code decides how many decimals to show.
     */
    private double money;
    /**
     * cardNo uses camel case while the other fields use short lowercase names; a name-based mapper
     * has to match each one exactly as written.
     */
    private String cardNo;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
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

    public int getPatid() {
        return patid;
    }

    public void setPatid(int patid) {
        this.patid = patid;
    }

    public String getZdmc() {
        return zdmc;
    }

    public void setZdmc(String zdmc) {
        this.zdmc = zdmc;
    }

    public int getGhxh() {
        return ghxh;
    }

    public void setGhxh(int ghxh) {
        this.ghxh = ghxh;
    }

    public String getHzxm() {
        return hzxm;
    }

    public void setHzxm(String hzxm) {
        this.hzxm = hzxm;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getYsmc() {
        return ysmc;
    }

    public void setYsmc(String ysmc) {
        this.ysmc = ysmc;
    }

    public String getDjzbz() {
        return djzbz;
    }

    public void setDjzbz(String djzbz) {
        this.djzbz = djzbz;
    }

    public String getCzrq() {
        return czrq;
    }

    public void setCzrq(String czrq) {
        this.czrq = czrq;
    }
}
