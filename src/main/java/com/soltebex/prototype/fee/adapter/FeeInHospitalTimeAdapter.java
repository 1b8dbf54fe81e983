/*
 * Binds each per-day entry of the inpatient time data to one fee_item_in_time row, showing its
 * date and that day's sum.
 */
package com.soltebex.prototype.fee.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.fee.R;
import com.soltebex.prototype.fee.model.InHospitalTime;

import java.util.List;

/**
 * 住院时间适配器：日期、当日费用
 */
public class FeeInHospitalTimeAdapter extends BaseQuickAdapter<InHospitalTime.DateBean, BaseViewHolder> {

    public FeeInHospitalTimeAdapter(List<InHospitalTime.DateBean> data) {
        super(R.layout.fee_item_in_time, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InHospitalTime.DateBean item) {
        // Both strings are set as returned, without formatting; the base adapter supplies and
        // recycles the holder.
        helper.setText(R.id.tvDate, item.getDate()).setText(R.id.tvSum, item.getSum());
    }
}
