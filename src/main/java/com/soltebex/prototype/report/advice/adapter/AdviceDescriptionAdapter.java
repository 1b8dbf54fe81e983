/*
 * Lists the description lines of one advice record, one text per row, with a divider under each
 * row except the last.
 */
package com.soltebex.prototype.report.advice.adapter;

import com.soltebex.prototype.report.R;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.adapter.base.TxViewHolder;
import com.soltebex.txutils.network.model.AdviceDescription;

import java.util.List;

public class AdviceDescriptionAdapter extends BaseTxAdapter<AdviceDescription> {

    public AdviceDescriptionAdapter(List<AdviceDescription> list) {
        super(R.layout.report_item_desc, list);
    }

    @Override
    protected void convert(TxViewHolder h, AdviceDescription description) {
        // With three items, positions 0 and 1 show the divider and position 2 hides it. The else
        // branch is needed because rows are reused and may arrive with the divider hidden.
        if (h.getLayoutPosition() == data.size() - 1) {
            h.setVisible(R.id.divider, false);
        } else {
            h.setVisible(R.id.divider, true);
        }
        h.setText(R.id.tvDesc, description.getDesc());
    }
}
