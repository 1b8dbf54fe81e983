/*
 * Holds one result as plain data: a sumZje string plus a list of Detail rows, each row being a set
 * of string fields with getters and setters. Nothing here parses, validates or computes, so any
 * arithmetic on the amounts needs conversion by the caller. Every field is null until it is set.
 */
package com.soltebex.txutils.network.model;

import java.util.List;

public class InHospitalDetail {

    /**
     * Kept as its own string; nothing here checks it against the zje values of the rows.
     */
    private String sumZje;
    /**
     * getList returns this same reference, so changes to the returned list change this object's
     * rows. The list is null if never set.
     */
    private List<Detail> list;

    public String getSumZje() {
        return sumZje;
    }

    public void setSumZje(String sumZje) {
        this.sumZje = sumZje;
    }

    public List<Detail> getList() {
        return list;
    }

    public void setList(List<Detail> list) {
        this.list = list;
    }

    /**
     * Declared static, so rows can be created without an enclosing InHospitalDetail instance.
     */
    public static class Detail {
        private String yhje;
        private String ypmc;
        private String zje;
        private String ypdj;
        private String ypgg;
        private String zfje;
        private String ypsl;
        private String zfdj;

        /**
         * The accessors for yhdj come before its declaration below, which Java allows for fields.
         */
        public String getYhdj() {
            return yhdj;
        }

        public void setYhdj(String yhdj) {
            this.yhdj = yhdj;
        }

        private String yhdj;
        private String zxrq;
        /**
         * Every row field is a String, including ones that hold amounts or quantities, so an empty
         * or non-numeric value is stored unchanged.
         */
        private String ypdw;

        public String getYpdw() {
            return ypdw;
        }

        public void setYpdw(String ypdw) {
            this.ypdw = ypdw;
        }

        public String getZxrq() {
            return zxrq;
        }

        public void setZxrq(String zxrq) {
            this.zxrq = zxrq;
        }

        public String getYpmc() {
            return ypmc;
        }

        public void setYpmc(String ypmc) {
            this.ypmc = ypmc;
        }

        public String getZje() {
            return zje;
        }

        public void setZje(String zje) {
            this.zje = zje;
        }

        public String getYpdj() {
            return ypdj;
        }

        public void setYpdj(String ypdj) {
            this.ypdj = ypdj;
        }

        public String getZfdj() {
            return zfdj;
        }

        public void setZfdj(String zfdj) {
            this.zfdj = zfdj;
        }

        public String getYpgg() {
            return ypgg;
        }

        public void setYpgg(String ypgg) {
            this.ypgg = ypgg;
        }

        public String getYpsl() {
            return ypsl;
        }

        public void setYpsl(String ypsl) {
            this.ypsl = ypsl;
        }

        public String getYhje() {
            return yhje;
        }

        public void setYhje(String yhje) {
            this.yhje = yhje;
        }

        public String getZfje() {
            return zfje;
        }

        public void setZfje(String zfje) {
            this.zfje = zfje;
        }
    }
}
