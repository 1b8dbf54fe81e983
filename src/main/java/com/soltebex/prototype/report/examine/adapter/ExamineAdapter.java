/*
 * Binds each ExamineBean to one report_item_inspection row, showing category name, report number,
 * execution date and doctor name, over a list the caller owns.
 */
package com.soltebex.prototype.report.examine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.report.R;
import com.soltebex.txutils.network.model.ExamineBean;

import java.util.List;

public class ExamineAdapter extends BaseQuickAdapter<ExamineBean, BaseViewHolder> {

    public ExamineAdapter(List<ExamineBean> list) {
        super(R.layout.report_item_inspection, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamineBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, ExamineBean item) {
        // Only the row at adapter position 0 shows view_item_inspection. Every other row hides it
        // explicitly, because recycled holders would otherwise keep the first row's visible state.
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.view_item_inspection, true);
        } else {
            helper.setVisible(R.id.view_item_inspection, false);
        }

        helper.setText(R.id.tv_inspection_name, item.getTestCategName())
                .setText(R.id.tv_inspection_num, item.getReportNo())
                .setText(R.id.tv_inspection_date, item.getExecutDate())
                .setText(R.id.tv_inspection_patient, item.getDoctorName());

    }

}
