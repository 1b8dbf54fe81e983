/*
 * Shows department names in a list, with an extra marker view on the first row only.
 */
package com.soltebex.prototype.appointment.appoint.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.appointment.R;
import com.soltebex.txutils.network.model.RegisterBean;

import java.util.List;

public class AppointDeptAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Each list entry must be a RegisterBean.DeptsBean or this cast fails.
        bindDept(helper, (RegisterBean.DeptsBean) item);
    }

    public AppointDeptAdapter(List data) {
        super(R.layout.appointment_item_dept, data);
    }

    protected void bindDept(BaseViewHolder h, RegisterBean.DeptsBean bean) {
        h.setText(R.id.tvDeptName, bean.getDept_name());
        // Both branches set visibility because a recycled row may still carry the first row's
        // state.
        if (h.getAdapterPosition() == 0) {
            h.setVisible(R.id.view_item_dept, true);
        } else {
            h.setVisible(R.id.view_item_dept, false);
        }
    }
}
