/*
 * Department search result: one named group holding an `ArrayList` of id and name pairs.
 */
package com.soltebex.txutils.network.model;

import java.util.ArrayList;

/**
 * desc: 科室搜索结果
 */
public class DeptSearchBean extends BaseBean {

    private String name;
    /**
     * Declared as a concrete `ArrayList` rather than `List`, so callers receive that type
     * directly.
     */
    private ArrayList<ResultBean> result;

    public String getName() {
        return name;
    }

    public ArrayList<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean extends BaseBean {

        private String id;
        private String dept_name;

        public String getId() {
            return id;
        }

        public String getDept_name() {
            return dept_name;
        }
    }
}
