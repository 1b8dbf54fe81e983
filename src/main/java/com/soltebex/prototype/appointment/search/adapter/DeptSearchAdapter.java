/*
 * Adapter for department search results: each row shows the department name, and the
 * view_item_dept view is visible only on the first row.
 */
package com.soltebex.prototype.appointment.search.adapter;

import com.soltebex.prototype.appointment.R;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.adapter.base.TxViewHolder;
import com.soltebex.txutils.network.model.DeptSearchBean;

import java.util.List;

public class DeptSearchAdapter extends BaseTxAdapter<DeptSearchBean.ResultBean> {
    public DeptSearchAdapter(int layoutResId, List<DeptSearchBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(TxViewHolder helper, DeptSearchBean.ResultBean item) {
        helper.setText(R.id.tvDeptName, item.getDept_name());

        // getPosition is the holder's position at bind time, so only the row bound at index 0
        // shows the view.
        if (helper.getPosition() == 0) {
            helper.setVisible(R.id.view_item_dept, true);
        } else {
            helper.setVisible(R.id.view_item_dept, false);
        }

    }
}
