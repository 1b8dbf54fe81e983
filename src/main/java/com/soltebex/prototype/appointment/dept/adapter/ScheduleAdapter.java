/*
 * Adapter for a schedule list with one row per ScheduleBean. Each row shows a date plus a morning
 * and an afternoon availability label, and both halves are clickable.
 */
package com.soltebex.prototype.appointment.dept.adapter;

import com.soltebex.prototype.appointment.R;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.adapter.base.TxViewHolder;
import com.soltebex.txutils.network.model.ScheduleBean;

import java.util.List;

/**
 * 排班：一行一天，上午、下午两块（llAm、llPm 的点击交给 OnItemChildClickListener）
 */
public class ScheduleAdapter extends BaseTxAdapter<ScheduleBean> {

    public ScheduleAdapter(int layoutResId, List<ScheduleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(TxViewHolder holder, ScheduleBean item) {
        // The date comes from the first morning entry, or from the first afternoon entry when
        // there is no morning one; with both empty it stays blank. getAm and getPm must not return
        // null, since isEmpty is called on them.
        List<ScheduleBean.DetailBean> day = item.getAm().isEmpty() ? item.getPm() : item.getAm();
        holder.setText(R.id.tvDate, day.isEmpty() ? "" : day.get(0).getDate())
                .setText(R.id.tvAm, item.getAm().isEmpty() ? "上午 无号" : "上午 可预约")
                .setText(R.id.tvPm, item.getPm().isEmpty() ? "下午 无号" : "下午 可预约")
                .setOnClickListener(R.id.llAm, new ChildClickListener())
                .setOnClickListener(R.id.llPm, new ChildClickListener());
    }
}
