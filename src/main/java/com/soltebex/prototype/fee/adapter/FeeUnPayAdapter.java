/*
 * Renders FeeUnPay rows from fee_item_unpay without copying item fields. Tapping tvPay goes to the
 * base adapter's ChildClickListener. Tapping ll_unpay_detail expands or collapses the
 * ll_unpay_details section and swaps its arrow icon.
 */
package com.soltebex.prototype.fee.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.soltebex.prototype.fee.R;
import com.soltebex.prototype.fee.model.FeeUnPay;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.adapter.base.TxViewHolder;

import java.util.List;

public class FeeUnPayAdapter extends BaseTxAdapter<FeeUnPay> {

    public FeeUnPayAdapter(List<FeeUnPay> data) {
        super(R.layout.fee_item_unpay, data);
    }

    @Override
    protected void convert(final TxViewHolder helper, final FeeUnPay item) {
        helper.setOnClickListener(R.id.tvPay, new BaseTxAdapter.ChildClickListener());


        // Captured by the listener below. Each bind installs a new listener tied to this holder's
        // views.
        final LinearLayout details = (LinearLayout) helper.getView(R.id.ll_unpay_details);
        helper.setOnClickListener(R.id.ll_unpay_detail, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The expanded state is read from the view itself, not stored on the item. convert
                // does not reset it, so a rebound row keeps its previous state; collapsed rows
                // show fee_ic_top and expanded rows show fee_ic_bottom.
                if( details.getVisibility()==View.GONE){
                    details.setVisibility(View.VISIBLE);
                    helper.setImageResource(R.id.iv_unpay_detail,R.drawable.fee_ic_bottom);
                }
                else {
                    details.setVisibility(View.GONE);
                    helper.setImageResource(R.id.iv_unpay_detail,R.drawable.fee_ic_top);
                }
            }
        });
    }
}
