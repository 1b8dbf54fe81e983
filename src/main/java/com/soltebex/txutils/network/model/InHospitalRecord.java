/*
 * Holds one inpatient stay as eleven strings; unlike most classes here it does not extend
 * BaseBean. Accessors copy values in and out with no checks.
 */
package com.soltebex.txutils.network.model;

/**
 * desc: 住院记录实体类
 *
 */

public class InHospitalRecord {

    /**
     * mzh : 卡号
     * blh : 住院号
     * ryrq : 入院日期
     * cqrq : 出区日期
     * yymc : 医院名称
     * cyrq : 出院日期
     * bqmc : 病区名称
     */

    private String cqrq;
    private String yymc;
    /**
     * hzxm, cyzdmc, sfzh and doctorName have no entry in the list above; they are set and read
     * like the rest.
     */
    private String hzxm;
    private String mzh;
    private String blh;
    /**
     * ryrq, cqrq and cyrq are text, so nothing here checks their format or that one date comes
     * before another.
     */
    private String cyrq;
    private String cyzdmc;
    private String ryrq;
    private String bqmc;
    /**
     * sfzh is an ordinary String with no formatting or length check, so whatever is set is exactly
     * what getSfzh returns.
     */
    private String sfzh;
    private String doctorName;

    public String getCqrq() {
        return cqrq;
    }

    public void setCqrq(String cqrq) {
        this.cqrq = cqrq;
    }

    public String getYymc() {
        return yymc;
    }

    public void setYymc(String yymc) {
        this.yymc = yymc;
    }

    public String getHzxm() {
        return hzxm;
    }

    public void setHzxm(String hzxm) {
        this.hzxm = hzxm;
    }

    public String getMzh() {
        return mzh;
    }

    public void setMzh(String mzh) {
        this.mzh = mzh;
    }

    public String getBlh() {
        return blh;
    }

    public void setBlh(String blh) {
        this.blh = blh;
    }

    public String getCyrq() {
        return cyrq;
    }

    public void setCyrq(String cyrq) {
        this.cyrq = cyrq;
    }

    public String getSfzh() {
        return sfzh;
    }

    public void setSfzh(String sfzh) {
        this.sfzh = sfzh;
    }

    public String getCyzdmc() {
        return cyzdmc;
    }

    public void setCyzdmc(String cyzdmc) {
        this.cyzdmc = cyzdmc;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getRyrq() {
        return ryrq;
    }

    public void setRyrq(String ryrq) {
        this.ryrq = ryrq;
    }

    public String getBqmc() {
        return bqmc;
    }

    public void setBqmc(String bqmc) {
        this.bqmc = bqmc;
    }
}
