/*
 * Lists bookable dates as rows showing the date, a half-day label and a booking button whose taps
 * go to the adapter's child-click listener.
 */
package com.soltebex.prototype.appointment.appoint.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.appointment.R;
import com.soltebex.txutils.network.model.NormalBean;

import java.util.List;

public class AppointDateAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items arrive untyped, so every entry in the list must be a NormalBean or this cast
        // fails.
        bindDate(helper, (NormalBean) item);
    }

    public AppointDateAdapter(List data) {
        super(R.layout.appointment_item_normal, data);
    }

    protected void bindDate(BaseViewHolder h, NormalBean bean) {
        String time = "";
        // A half value of 1 shows morning, 2 shows afternoon, and any other value shows an empty
        // label.
        if (1 == bean.getHalf()) {
            time = "上午";
        } else if (2 == bean.getHalf()) {
            time = "下午";
        }
        h.setText(R.id.tvDate, bean.getDate())
                .setText(R.id.tvTime, time)
                .addOnClickListener(R.id.tvAppoint);
    }
}
