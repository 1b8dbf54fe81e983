/*
 * Adapter for a triage queue list. It fills one row of appointment_item_triage_station per
 * TriageStationBean by copying six of its getters into text views.
 */
package com.soltebex.prototype.appointment.appoint.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.appointment.R;
import com.soltebex.txutils.network.model.TriageStationBean;

import java.util.List;

/**
 * 分诊排队：科室、医生、就诊人、挂号日期、排队号和等候人数
 */
public class TriageStationAdapter extends BaseQuickAdapter<TriageStationBean, BaseViewHolder> {

    public TriageStationAdapter(List<TriageStationBean> data) {
        super(R.layout.appointment_item_triage_station, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TriageStationBean item) {
        // The setText calls chain on the holder, so all six fields are rebound for every recycled
        // row in one statement.
        helper.setText(R.id.tvDept, item.getKsmc())
                .setText(R.id.tvExpert, item.getYsmc())
                .setText(R.id.tvPatient, item.getHzxm())
                .setText(R.id.tvTime, item.getGhrq())
                .setText(R.id.tvState, item.getGhhx())
                .setText(R.id.tvLeftNum, item.getCount());
    }
}
