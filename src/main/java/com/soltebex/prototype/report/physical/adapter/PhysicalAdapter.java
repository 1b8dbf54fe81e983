/*
 * Binds each physical-report summary to a list row showing its check number, patient name and
 * check date.
 */
package com.soltebex.prototype.report.physical.adapter;

import com.soltebex.prototype.report.R;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.adapter.base.TxViewHolder;
import com.soltebex.txutils.network.model.PhysicalBean;

import java.util.List;

public class PhysicalAdapter extends BaseTxAdapter<PhysicalBean> {
    public PhysicalAdapter(int layoutResId, List<PhysicalBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(TxViewHolder holder, PhysicalBean item) {
        holder.setText(R.id.tvNum, item.getCheck_number())
                .setText(R.id.tvPatient, item.getName())
                .setText(R.id.tvDate, item.getCheck_date());
        // Visibility is set in both branches on every bind, so a row reused from position 0 hides
        // the view again and only the first row shows it.
        if (holder.getPosition() == 0) {
            holder.setVisible(R.id.view_item_physical, true);
        } else {
            holder.setVisible(R.id.view_item_physical, false);
        }
    }
}
