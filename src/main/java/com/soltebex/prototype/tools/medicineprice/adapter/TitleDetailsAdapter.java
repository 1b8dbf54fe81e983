/*
 * Binds each TitleDetails label and content into the tools_simple_weight row, and shows the
 * view_medical_detail view only on the first row.
 */
package com.soltebex.prototype.tools.medicineprice.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.tools.R;
import com.soltebex.prototype.tools.medicineprice.model.TitleDetails;

import java.util.List;

public class TitleDetailsAdapter extends BaseQuickAdapter<TitleDetails, BaseViewHolder> {

    public TitleDetailsAdapter(List<TitleDetails> mData) {
        super(R.layout.tools_simple_weight, mData);
    }

    @Override
    protected void convert(BaseViewHolder holder, TitleDetails item) {
        bindItem(holder, item);
    }

    protected void bindItem(BaseViewHolder holder, TitleDetails item) {
        holder.setText(R.id.simple_name, item.getTitile())
                .setText(R.id.simple_content, item.getContent());
        // Both branches set visibility because rows are recycled. Without the else, a reused
        // first-row holder would keep the view shown.
        if (holder.getAdapterPosition() == 0) {
            holder.setVisible(R.id.view_medical_detail, true);
        } else {
            holder.setVisible(R.id.view_medical_detail, false);
        }
    }
}
