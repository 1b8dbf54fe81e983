/*
 * Renders each expert entry as one tools_item_call_number row, filling department, doctor, current
 * number, clinic time and order number.
 */
package com.soltebex.prototype.tools.callstation.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.tools.R;
import com.soltebex.prototype.tools.callstation.model.CallNumberBean;

import java.util.List;

public class CallNumberAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The adapter is raw-typed, so every item must be a CallNumberBean.ExpertsBean or this
        // cast throws ClassCastException.
        bindExpert(helper, (CallNumberBean.ExpertsBean) item);
    }

    public CallNumberAdapter(List data) {
        super(R.layout.tools_item_call_number, data);
    }

    protected void bindExpert(BaseViewHolder holder, CallNumberBean.ExpertsBean expert) {
        // A null doctor name or reg_seeno shows "——" instead; the other fields are passed through
        // unchanged.
        holder.setText(R.id.tv_dept, expert.getDept_name())
                .setText(R.id.tv_expert, (expert.getDoctor_name() == null ? "——" : expert.getDoctor_name()))
                .setText(R.id.tv_current_number, expert.getCurrent_num())
                .setText(R.id.tv_time, expert.getClinic_time())
                .setText(R.id.tv_order, (expert.getReg_seeno() == null ? "——" : expert.getReg_seeno()));
    }
}
