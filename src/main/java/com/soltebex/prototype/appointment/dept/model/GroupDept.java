/*
 * A serializable group that pairs a tag string with a list of DeptsBean entries, so departments
 * can be held or passed together under one label. The no-argument constructor leaves both fields
 * null until the setters are called.
 */
package com.soltebex.prototype.appointment.dept.model;

import com.soltebex.txutils.network.model.DeptBean;

import java.io.Serializable;
import java.util.List;

public class GroupDept implements Serializable{

    private String tag;
    private List<DeptBean.DeptsBean> depts;

   public GroupDept(){

   }

    public GroupDept(String tag, List<DeptBean.DeptsBean> depts) {
        this.tag = tag;
        this.depts = depts;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public List<DeptBean.DeptsBean> getDepts() {
        return depts;
    }

    public void setDepts(List<DeptBean.DeptsBean> depts) {
        this.depts = depts;
    }
}
