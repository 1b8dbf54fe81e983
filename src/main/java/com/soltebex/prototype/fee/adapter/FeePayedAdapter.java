/*
 * Binds FeePayed items to fee_item_payed without copying any item fields. It only shows view_payed
 * on the first row and hides it on every other row.
 */
package com.soltebex.prototype.fee.adapter;

import com.soltebex.prototype.fee.R;
import com.soltebex.prototype.fee.model.FeePayed;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.adapter.base.TxViewHolder;

import java.util.List;

public class FeePayedAdapter extends BaseTxAdapter<FeePayed> {

    public FeePayedAdapter(List<FeePayed> data) {
        super(R.layout.fee_item_payed, data);
    }

    @Override
    protected void convert(TxViewHolder helper, FeePayed item) {
        // Both branches are needed, since recycled rows would otherwise keep the first row's
        // visibility.
        if(helper.getPosition() == 0) {
            helper.setVisible(R.id.view_payed,true);
        } else {
            helper.setVisible(R.id.view_payed,false);
        }
    }
}
