/*
 * Shows each SymptomBean as one row from tools_item_symptom and sets only the symptom name.
 * convert delegates to convertSymptom, which is protected so a subclass can override how the row
 * is filled.
 */
package com.soltebex.prototype.tools.triage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.tools.R;
import com.soltebex.txutils.network.model.SymptomBean;

import java.util.List;

public class SymptomAdapter extends BaseQuickAdapter<SymptomBean, BaseViewHolder> {

    public SymptomAdapter(List<SymptomBean> data) {
        super(R.layout.tools_item_symptom, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SymptomBean item) {
        convertSymptom(helper, item);
    }

    protected void convertSymptom(BaseViewHolder holder, SymptomBean bean) {
        holder.setText(R.id.tvSymptom, bean.getSymptom_name());
    }
}
