/*
 * Carries one drug price entry as nine string fields, with accessors that store and return text as
 * given.
 */
package com.soltebex.txutils.network.model;

/**
 * desc: 药品价格实体类
 *
 */
public class MedicalPriceBean extends BaseBean {

    /**
     * ypmc : [string] 药品名称
     * ggdw : [string] 规格单位
     * tybz : [string] 统一编制
     * zxdw : [string] 最小单位
     * cjmc : [string] 厂家名称
     * ypgg : [string] 整合规格
     * ypdm : [string] 药品代码
     * ylsj : [string] 零售价格
     * ggxs : [string] 规格系数
     */

    private String ypmc;
    private String ggdw;
    private String tybz;
    private String zxdw;
    private String cjmc;
    private String ypgg;
    private String ypdm;
    /**
     * ylsj is a String, so any sum or comparison needs parsing first; as text, "12.5" and "12.50"
     * compare unequal.
     */
    private String ylsj;
    /**
     * ggxs is also text; no arithmetic on it or on any other field happens in this class.
     */
    private String ggxs;

    /**
     * Getters and setters are listed in a different order from the fields; each pair touches only
     * its own field.
     */
    public String getYpmc() {
        return ypmc;
    }

    public void setYpmc(String ypmc) {
        this.ypmc = ypmc;
    }

    public String getGgxs() {
        return ggxs;
    }

    public void setGgxs(String ggxs) {
        this.ggxs = ggxs;
    }

    public String getTybz() {
        return tybz;
    }

    public void setTybz(String tybz) {
        this.tybz = tybz;
    }

    public String getGgdw() {
        return ggdw;
    }

    public void setGgdw(String ggdw) {
        this.ggdw = ggdw;
    }

    public String getZxdw() {
        return zxdw;
    }

    public void setZxdw(String zxdw) {
        this.zxdw = zxdw;
    }

    public String getCjmc() {
        return cjmc;
    }

    public void setCjmc(String cjmc) {
        this.cjmc = cjmc;
    }

    public String getYpgg() {
        return ypgg;
    }

    public void setYpgg(String ypgg) {
        this.ypgg = ypgg;
    }

    public String getYpdm() {
        return ypdm;
    }

    public void setYpdm(String ypdm) {
        this.ypdm = ypdm;
    }

    public String getYlsj() {
        return ylsj;
    }

    public void setYlsj(String ylsj) {
        this.ylsj = ylsj;
    }
}
