/*
 * Renders FeeHistory rows with name, date, a prefixed number and the fee in yuan. The
 * view_fee_history view is shown on the first row only.
 */
package com.soltebex.prototype.fee.adapter;

import com.soltebex.prototype.fee.R;
import com.soltebex.prototype.fee.model.FeeHistory;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.adapter.base.TxViewHolder;

import java.util.List;

public class FeeHistoryAdapter extends BaseTxAdapter<FeeHistory> {

    public FeeHistoryAdapter(List<FeeHistory> costHistoryList) {
        super(R.layout.fee_item_fee_history, costHistoryList);
    }

    @Override
    protected void convert(TxViewHolder helper, FeeHistory item) {
        // Both branches set visibility because row views are recycled. Without the else, a reused
        // first row would keep the view visible further down.
        if(helper.getPosition() == 0) {
            helper.setVisible(R.id.view_fee_history,true);
        } else {
            helper.setVisible(R.id.view_fee_history,false);
        }
        helper.setText(R.id.tvName, item.getName()).setText(R.id.tvDate, item.getDate()).setText(R.id.tvNum, "住院号:" + item.getInHospitalNum());
        // Types 1, 2 and 3 give the same text; for example, a fee of 120 shows as 120元. Any other
        // type leaves tvFee with whatever it already held.
        if ("1".equals(item.getType())) {
            helper.setText(R.id.tvFee, item.getFee() + "元");
        } else if ("2".equals(item.getType())) {
            helper.setText(R.id.tvFee, item.getFee() + "元");
        } else if ("3".equals(item.getType())) {
            helper.setText(R.id.tvFee, item.getFee() + "元");
        }

        helper.setOnClickListener(R.id.tvFee, new BaseTxAdapter.NoClickListener());


    }


}
