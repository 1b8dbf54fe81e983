/*
 * Adapter for the search history list: each row shows the saved keyword, labeled as a doctor
 * search or a department search.
 */
package com.soltebex.prototype.appointment.search.adapter;

import com.soltebex.prototype.appointment.R;
import com.soltebex.prototype.appointment.search.model.HistoryBean;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.adapter.base.TxViewHolder;

import java.util.List;

public class HistoryAdapter extends BaseTxAdapter<HistoryBean> {
    public HistoryAdapter(List<HistoryBean> data) {
        super(R.layout.appointment_item_history, data);
    }

    @Override
    protected void convert(TxViewHolder helper, HistoryBean item) {
        // A true type gets the doctor prefix and false the department prefix, matching how
        // SearchActivity saves and routes entries.
        String prefix = item.getType() ? "专家：" : "科室：";
        helper.setText(R.id.tv_history, prefix + item.getSearch());
    }
}
