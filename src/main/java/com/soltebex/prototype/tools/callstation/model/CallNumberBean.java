/*
 * Plain data holder with two lists, depts and experts, both built from the same nested ExpertsBean
 * type, so a department entry carries the same seven text fields as an expert entry. The accessors
 * read and write fields directly with no checks or copying, and each list stays null until its
 * setter is called.
 */
package com.soltebex.prototype.tools.callstation.model;

import java.util.List;

public class CallNumberBean {

    private List<ExpertsBean> depts;

    private List<ExpertsBean> experts;

    public List<ExpertsBean> getExperts() {
        return experts;
    }

    public void setExperts(List<ExpertsBean> experts) {
        this.experts = experts;
    }

    public List<ExpertsBean> getDepts() {
        return depts;
    }

    public void setDepts(List<ExpertsBean> depts) {
        this.depts = depts;
    }

    /**
     * Holds seven String fields with matching getters and setters. Counts such as current_num and
     * queuing_num are kept as text, so any comparison or arithmetic on them needs parsing by the
     * caller. Every field is null until it is set.
     */
    public static class ExpertsBean {

        private String reg_seeno;
        private String doctor_name;// 医生姓名
        private String current_num;
        private String half;
        private String queuing_num;
        private String dept_name;// 科室名称
        private String clinic_time;

        public String getReg_seeno() {
            return reg_seeno;
        }

        public void setReg_seeno(String reg_seeno) {
            this.reg_seeno = reg_seeno;
        }

        public String getDoctor_name() {
            return doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public String getCurrent_num() {
            return current_num;
        }

        public void setCurrent_num(String current_num) {
            this.current_num = current_num;
        }

        public String getHalf() {
            return half;
        }

        public void setHalf(String half) {
            this.half = half;
        }

        public String getQueuing_num() {
            return queuing_num;
        }

        public void setQueuing_num(String queuing_num) {
            this.queuing_num = queuing_num;
        }

        public String getDept_name() {
            return dept_name;
        }

        public void setDept_name(String dept_name) {
            this.dept_name = dept_name;
        }

        public String getClinic_time() {
            return clinic_time;
        }

        public void setClinic_time(String clinic_time) {
            this.clinic_time = clinic_time;
        }
    }
}
