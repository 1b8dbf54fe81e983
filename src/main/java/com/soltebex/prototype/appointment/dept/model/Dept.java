/*
 * A row of a sectioned department list, either a header row carrying a title string or a content
 * row wrapping one DeptsBean.
 */
package com.soltebex.prototype.appointment.dept.model;

import com.soltebex.txutils.adapter.base.entity.SectionEntity;
import com.soltebex.txutils.network.model.DeptBean;

public class Dept extends SectionEntity<DeptBean.DeptsBean> {


    public Dept(DeptBean.DeptsBean deptsBean) {
        super(deptsBean);
    }

    public Dept(boolean isHeader, String header) {
        super(isHeader, header);
    }
}
