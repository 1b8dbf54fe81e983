/*
 * Holds the detail of one outpatient visit as two lists, feelist of FeeListBean and cflist of
 * CfListBean, both nested types defined below. Neither list is filled or checked here, and each is
 * null until set.
 */
package com.soltebex.txutils.network.model;

import java.util.List;

public class OutPatientDetailBean {

    private List<FeeListBean> feelist;

    private List<CfListBean> cflist;

    public List<FeeListBean> getFeelist() {
        return feelist;
    }

    public void setFeelist(List<FeeListBean> feelist) {
        this.feelist = feelist;
    }

    public List<CfListBean> getCflist() {
        return cflist;
    }

    public void setCflist(List<CfListBean> cflist) {
        this.cflist = cflist;
    }

    /**
     * Static, so a FeeListBean can be built on its own with no OutPatientDetailBean instance; all
     * five fields are Strings, so any numeric one needs parsing by the caller.
     */
    public static class FeeListBean {
        private String sjh;
        private String jssjh;
        private String xmje;
        private String dxmmc;
        private String sfrq;

        /**
         * Accessors in both nested classes follow a different order from the fields; each pair
         * reads or writes only its own field.
         */
        public String getDxmmc() {
            return dxmmc;
        }

        public void setDxmmc(String dxmmc) {
            this.dxmmc = dxmmc;
        }

        public String getJssjh() {
            return jssjh;
        }

        public void setJssjh(String jssjh) {
            this.jssjh = jssjh;
        }

        public String getXmje() {
            return xmje;
        }

        public void setXmje(String xmje) {
            this.xmje = xmje;
        }

        public String getSfrq() {
            return sfrq;
        }

        public void setSfrq(String sfrq) {
            this.sfrq = sfrq;
        }

        public String getSjh() {
            return sjh;
        }

        public void setSjh(String sjh) {
            this.sjh = sjh;
        }

    }

    /**
     * Also static and all-String; ypmc, ypgg and ylsj share names with fields of MedicalPriceBean,
     * but nothing here links the two classes.
     */
    public static class CfListBean {
        private String ypdw;
        private String ypfj;
        private String ypmc;
        /**
         * ypsl, ypfj and ylsj are Strings, so any arithmetic on them has to be parsed and computed
         * outside this class.
         */
        private String ypsl;
        private String ylsj;
        private String ypgg;

        public String getYpdw() {
            return ypdw;
        }

        public void setYpdw(String ypdw) {
            this.ypdw = ypdw;
        }

        public String getYpfj() {
            return ypfj;
        }

        public void setYpfj(String ypfj) {
            this.ypfj = ypfj;
        }

        public String getYpmc() {
            return ypmc;
        }

        public void setYpmc(String ypmc) {
            this.ypmc = ypmc;
        }

        public String getYpsl() {
            return ypsl;
        }

        public void setYpsl(String ypsl) {
            this.ypsl = ypsl;
        }

        public String getYlsj() {
            return ylsj;
        }

        public void setYlsj(String ylsj) {
            this.ylsj = ylsj;
        }

        public String getYpgg() {
            return ypgg;
        }

        public void setYpgg(String ypgg) {
            this.ypgg = ypgg;
        }
    }
}
