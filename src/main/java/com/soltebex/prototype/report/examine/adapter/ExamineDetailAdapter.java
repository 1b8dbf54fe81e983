/*
 * Binds each ExamineDetailBean to a report_item_inspection_detail row with name, value, trimmed
 * unit and reference range. Rows are marked with an icon and background chosen by the result
 * description.
 */
package com.soltebex.prototype.report.examine.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.report.R;
import com.soltebex.txutils.network.model.ExamineDetailBean;

import java.util.List;

public class ExamineDetailAdapter extends BaseQuickAdapter<ExamineDetailBean, BaseViewHolder> {

    public ExamineDetailAdapter(List<ExamineDetailBean> list) {
        super(R.layout.report_item_inspection_detail, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamineDetailBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, ExamineDetailBean item) {
        helper
                .setText(R.id.tvName, item.getTestItemName())
                .setText(R.id.tvResult, item.getTestResultValue())
                .setText(R.id.tvUnit, item.getResultValueUnit().trim())
                .setText(R.id.tvRange, item.getReferenceRanges());
        // These are exact, case-sensitive matches on "★", "H" and "L", each picking its own icon
        // and background colour. Any other value, including null, clears the icon with resource 0
        // and restores the selector background, which recycled rows need so that they drop a
        // previous row's marker.
        if ("★".equals(item.getResultDesiption())) {
            helper.setImageResource(R.id.ivConsult, R.drawable.report_ic_star);
            helper.setBackgroundColor(R.id.ll_inspection_detail, Color.parseColor("#fdfbf3"));
        } else if ("H".equals(item.getResultDesiption())) {
            helper.setImageResource(R.id.ivConsult, R.drawable.report_ic_up);
            helper.setBackgroundColor(R.id.ll_inspection_detail, Color.parseColor("#fdf6f4"));
        } else if ("L".equals(item.getResultDesiption())) {
            helper.setImageResource(R.id.ivConsult, R.drawable.report_ic_down);
            helper.setBackgroundColor(R.id.ll_inspection_detail, Color.parseColor("#f3fcf2"));
        } else {
            helper.setImageResource(R.id.ivConsult, 0);
            helper.setBackgroundRes(R.id.ll_inspection_detail, R.drawable.tx_selector_bg_setting_item);
        }
    }

}
