/*
 * Binds one check report per row: its name, number, apply date and report date, plus an extra view
 * shown only on the first row.
 */
package com.soltebex.prototype.report.check.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.report.R;
import com.soltebex.txutils.network.model.CheckBean;

import java.util.List;

/**
 * 检查报告 Adapter
 *
 */

public class CheckAdapter extends BaseQuickAdapter<CheckBean, BaseViewHolder> {
    public CheckAdapter(List<CheckBean> dataList) {
        super(R.layout.report_item_check, dataList);
    }

    @Override
    protected void convert(BaseViewHolder h, CheckBean bean) {
        // All binding goes through bindCheck, which a subclass can override.
        bindCheck(h, bean);
    }

    protected void bindCheck(BaseViewHolder h, CheckBean bean) {
        // Position 0 shows the view and every other row hides it. Both branches are set because
        // rows are reused, so a recycled first row would otherwise keep the view visible.
        if(h.getAdapterPosition() == 0){
            h.setVisible(R.id.view_item_check,true);
        } else{
            h.setVisible(R.id.view_item_check,false);
        }
        h.setText(R.id.tvName, bean.getReportName())
                .setText(R.id.tvNumber, bean.getReportNo())
                .setText(R.id.tvTimeCreate, bean.getApplyDate())
                .setText(R.id.tvTimeEnd, bean.getReportDate());
    }
}
