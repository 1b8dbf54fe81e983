/*
 * Serializable holder for one medicine record. Every field is a String, and each getter and setter
 * reads or writes its field directly, with no conversion or checks. Nothing else in the class
 * reads or changes the fields.
 */
package com.soltebex.prototype.tools.medicineprice.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes that id, and instances serialized before the change then fail to
 * deserialize. The class keeps Object's equals and hashCode, so two records with the same values
 * are still distinct keys in a set or map.
 */
public class Medicine implements Serializable {

    /**
     * No field has a default, so any value that was never set reads back as null. Callers must
     * handle null for every getter, including id.
     */
    private String id;
    private String oid;
    private String tid;
    private String tymbm; // 通用编码
    private String zwtym; // 通用名
    private String ywtym;
    /**
     * The underscore in names like zflb_desc carries into the accessor names such as getZflb_desc.
     * Renaming a field without its accessors breaks the match between them.
     */
    private String zflb_desc;
    private String bzjx_desc;
    private String cpmbm; // 产品编码
    private String cpm; // 名称
    private String spm;
    private String jx_desc; // 剂型
    private String gg;
    private String bzcz_desc;
    private String zhb;
    private String dw;
    private String cfy_desc;
    private String jy_desc;
    private String zglsj;
    private String zbj;
    private String zblsj;
    private String yppzwh; // 药品批准文号
    private String gys_desc; // 供应商
    private String scs_desc; // 制造商
    /**
     * scs and scs_desc are separate fields, and setting one never changes the other. The same
     * holds for every name and its _desc partner.
     */
    private String scs;
    private String xdzffw;
    private String smlbh;
    private String zbsbbh;
    private String src_desc;
    /**
     * comment is stored like any other field, with no trimming or length limit in the setter.
     */
    private String comment;
    private String fullPin; // 全拼
    private String firstPin; // 首字母

    public String getId() {
        return id;
    }

    /**
     * Setters accept null and empty strings without complaint. Whatever is passed is exactly what
     * the getter returns later.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTymbm() {
        return tymbm;
    }

    public void setTymbm(String tymbm) {
        this.tymbm = tymbm;
    }

    public String getZwtym() {
        return zwtym;
    }

    public void setZwtym(String zwtym) {
        this.zwtym = zwtym;
    }

    public String getYwtym() {
        return ywtym;
    }

    public void setYwtym(String ywtym) {
        this.ywtym = ywtym;
    }

    public String getZflb_desc() {
        return zflb_desc;
    }

    public void setZflb_desc(String zflb_desc) {
        this.zflb_desc = zflb_desc;
    }

    public String getBzjx_desc() {
        return bzjx_desc;
    }

    public void setBzjx_desc(String bzjx_desc) {
        this.bzjx_desc = bzjx_desc;
    }

    public String getCpmbm() {
        return cpmbm;
    }

    public void setCpmbm(String cpmbm) {
        this.cpmbm = cpmbm;
    }

    public String getCpm() {
        return cpm;
    }

    public void setCpm(String cpm) {
        this.cpm = cpm;
    }

    public String getSpm() {
        return spm;
    }

    public void setSpm(String spm) {
        this.spm = spm;
    }

    public String getJx_desc() {
        return jx_desc;
    }

    public void setJx_desc(String jx_desc) {
        this.jx_desc = jx_desc;
    }

    public String getGg() {
        return gg;
    }

    public void setGg(String gg) {
        this.gg = gg;
    }

    public String getBzcz_desc() {
        return bzcz_desc;
    }

    public void setBzcz_desc(String bzcz_desc) {
        this.bzcz_desc = bzcz_desc;
    }

    public String getZhb() {
        return zhb;
    }

    public void setZhb(String zhb) {
        this.zhb = zhb;
    }

    public String getDw() {
        return dw;
    }

    public void setDw(String dw) {
        this.dw = dw;
    }

    public String getCfy_desc() {
        return cfy_desc;
    }

    public void setCfy_desc(String cfy_desc) {
        this.cfy_desc = cfy_desc;
    }

    public String getJy_desc() {
        return jy_desc;
    }

    public void setJy_desc(String jy_desc) {
        this.jy_desc = jy_desc;
    }

    public String getZglsj() {
        return zglsj;
    }

    public void setZglsj(String zglsj) {
        this.zglsj = zglsj;
    }

    public String getZbj() {
        return zbj;
    }

    public void setZbj(String zbj) {
        this.zbj = zbj;
    }

    public String getZblsj() {
        return zblsj;
    }

    public void setZblsj(String zblsj) {
        this.zblsj = zblsj;
    }

    public String getYppzwh() {
        return yppzwh;
    }

    public void setYppzwh(String yppzwh) {
        this.yppzwh = yppzwh;
    }

    public String getGys_desc() {
        return gys_desc;
    }

    public void setGys_desc(String gys_desc) {
        this.gys_desc = gys_desc;
    }

    public String getScs_desc() {
        return scs_desc;
    }

    public void setScs_desc(String scs_desc) {
        this.scs_desc = scs_desc;
    }

    public String getScs() {
        return scs;
    }

    public void setScs(String scs) {
        this.scs = scs;
    }

    public String getXdzffw() {
        return xdzffw;
    }

    public void setXdzffw(String xdzffw) {
        this.xdzffw = xdzffw;
    }

    public String getSmlbh() {
        return smlbh;
    }

    public void setSmlbh(String smlbh) {
        this.smlbh = smlbh;
    }

    public String getZbsbbh() {
        return zbsbbh;
    }

    public void setZbsbbh(String zbsbbh) {
        this.zbsbbh = zbsbbh;
    }

    public String getSrc_desc() {
        return src_desc;
    }

    public void setSrc_desc(String src_desc) {
        this.src_desc = src_desc;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getFullPin() {
        return fullPin;
    }

    public void setFullPin(String fullPin) {
        this.fullPin = fullPin;
    }

    public String getFirstPin() {
        return firstPin;
    }

    public void setFirstPin(String firstPin) {
        this.firstPin = firstPin;
    }
}
