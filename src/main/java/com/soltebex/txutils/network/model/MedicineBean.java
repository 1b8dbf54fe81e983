/*
 * Medication record with a sample number and time, plus a list of `ResultBean` lines.
 */
package com.soltebex.txutils.network.model;

import java.util.List;

/**
 * desc: 用药
 */
public class MedicineBean extends BaseBean {

    private String sample_no;
    private String time;
    private List<ResultBean> result;

    public String getSample_no() {
        return sample_no;
    }

    public String getTime() {
        return time;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * This nested `ResultBean` is distinct from those in `AppointmentBean` and `DeptSearchBean`
     * and needs qualifying when they are used together.
     */
    public static class ResultBean extends BaseBean {

        private String name;
        private String patient_name;
        private String usage;
        private String way;
        /**
         * `amount` is a `String`, so any arithmetic on it requires parsing first.
         */
        private String amount;

        public String getName() {
            return name;
        }

        public String getPatient_name() {
            return patient_name;
        }

        public String getUsage() {
            return usage;
        }

        public String getWay() {
            return way;
        }

        public String getAmount() {
            return amount;
        }
    }
}
