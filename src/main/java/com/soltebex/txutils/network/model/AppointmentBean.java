/*
 * Appointment records grouped under one branch name, with each `ResultBean` holding a single
 * registration's id, status, date, department, doctor, patient and time window.
 */
package com.soltebex.txutils.network.model;

import java.util.List;

/**
 * desc: 预约记录
 */
public class AppointmentBean extends BaseBean {

    private String branch_name;
    private List<ResultBean> result;

    public String getBranch_name() {
        return branch_name;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Several beans declare a nested `ResultBean`, so code that uses more than one must qualify
     * them, for example as `AppointmentBean.ResultBean`.
     */
    public static class ResultBean extends BaseBean {

        private String register_id;
        /**
         * The status is an int and is the only field with a setter, so it is the only value here
         * that can change after the object is built.
         */
        private int register_status;
        private String date;
        private String dept_name;
        private String doctor_name;
        private String patient_name;
        private String start_time;
        private String end_time;

        public String getRegister_id() {
            return register_id;
        }

        public int getRegister_status() {
            return register_status;
        }

        public void setRegister_status(int register_status) {
            this.register_status = register_status;
        }

        public String getDate() {
            return date;
        }

        public String getDept_name() {
            return dept_name;
        }

        public String getDoctor_name() {
            return doctor_name;
        }

        public String getPatient_name() {
            return patient_name;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
