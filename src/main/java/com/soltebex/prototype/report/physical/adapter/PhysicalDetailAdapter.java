/*
 * Binds each report section of a physical-examination detail to a row that shows only that
 * section's title.
 */
package com.soltebex.prototype.report.physical.adapter;

import com.soltebex.prototype.report.R;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.adapter.base.TxViewHolder;
import com.soltebex.txutils.network.model.PhysicalDetailBean;

import java.util.List;

public class PhysicalDetailAdapter extends BaseTxAdapter<PhysicalDetailBean.ReportBean>{

    public PhysicalDetailAdapter(int layoutResId, List<PhysicalDetailBean.ReportBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(TxViewHolder holder, PhysicalDetailBean.ReportBean item) {
        holder.setText(R.id.tvTitle, item.getTitle());
    }
}
