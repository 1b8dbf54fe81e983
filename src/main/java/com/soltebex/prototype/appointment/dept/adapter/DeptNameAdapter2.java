/*
 * Adapter for department search results. Each row of a single-line layout shows one
 * DeptBean.DeptsBean's department name in tvDept.
 */
package com.soltebex.prototype.appointment.dept.adapter;

import com.soltebex.prototype.appointment.R;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.adapter.base.TxViewHolder;
import com.soltebex.txutils.network.model.DeptBean;

import java.util.List;

/**
 * 科室搜索结果：一行一个科室名
 */
public class DeptNameAdapter2 extends BaseTxAdapter<DeptBean.DeptsBean> {

    public DeptNameAdapter2(List<DeptBean.DeptsBean> depts) {
        super(R.layout.appointment_item_group_dept_name, depts);
    }

    @Override
    protected void convert(TxViewHolder holder, DeptBean.DeptsBean item) {
        holder.setText(R.id.tvDept, item.getDept_name());
    }
}
