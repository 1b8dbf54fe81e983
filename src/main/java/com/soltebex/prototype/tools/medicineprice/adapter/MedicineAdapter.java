/*
 * Binds each Medicine into the two-line row layout, with getCpm as the title line and getScs_desc
 * as the content line. convert only forwards to bindItem.
 */
package com.soltebex.prototype.tools.medicineprice.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.tools.R;
import com.soltebex.prototype.tools.medicineprice.model.Medicine;

import java.util.List;

public class MedicineAdapter extends BaseQuickAdapter<Medicine, BaseViewHolder> {

    public MedicineAdapter(List<Medicine> mData) {
        super(R.layout.tools_line_two_item, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, Medicine item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, Medicine item) {
        holder.setText(R.id.line_title, item.getCpm())
                .setText(R.id.line_content, item.getScs_desc());
    }
}
