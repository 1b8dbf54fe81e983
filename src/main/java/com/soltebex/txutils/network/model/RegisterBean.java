/*
 * Describes one branch by its name together with the departments that can be registered there;
 * each department is an id, dept_id and dept_name, all kept as strings.
 */
package com.soltebex.txutils.network.model;

import java.util.List;

/**
 * desc: 可挂号的科室
 */
public class RegisterBean extends BaseBean {

    private String branch_name;
    private List<DeptsBean> depts;

    public String getBranch_name() {
        return branch_name;
    }

    public List<DeptsBean> getDepts() {
        return depts;
    }

    public static class DeptsBean extends BaseBean {

        private String id;
        private String dept_id;
        private String dept_name;

        public String getId() {
            return id;
        }

        public String getDept_id() {
            return dept_id;
        }

        public String getDept_name() {
            return dept_name;
        }
    }
}
