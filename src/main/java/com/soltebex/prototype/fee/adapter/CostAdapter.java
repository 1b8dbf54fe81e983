/*
 * Renders each Cost as one fee_item_cost row, copying its six strings into six TextViews in column
 * order.
 */
package com.soltebex.prototype.fee.adapter;

import com.soltebex.prototype.fee.R;
import com.soltebex.prototype.fee.model.Cost;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.adapter.base.TxViewHolder;

import java.util.List;

public class CostAdapter extends BaseTxAdapter<Cost> {

    public CostAdapter(List<Cost> costList) {
        super(R.layout.fee_item_cost, costList);
    }

    @Override
    protected void convert(TxViewHolder helper, Cost item) {
        // Values are shown as given and nothing is computed, so a total must already equal price
        // times quantity.
        helper.setText(R.id.tvProject, item.getProject()).setText(R.id.tvType, item.getType())
                .setText(R.id.tvUnit, item.getUnit()).setText(R.id.tvPrice, item.getPrice())
                .setText(R.id.tvNum, item.getNum()).setText(R.id.tvCost, item.getCost());
    }

}
