/*
 * Draws each TitleDetails as a two-text row from tools_item_service_price_detail. getTitile fills
 * simpleName and getContent fills simpleContent.
 */
package com.soltebex.prototype.tools.serviceprice.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.tools.R;
import com.soltebex.prototype.tools.medicineprice.model.TitleDetails;

import java.util.List;

public class TitleDetailAdapter extends BaseQuickAdapter<TitleDetails, BaseViewHolder> {

    public TitleDetailAdapter(List<TitleDetails> data) {
        super(R.layout.tools_item_service_price_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TitleDetails item) {
        bindDetail(helper, item);
    }

    /**
     * No fallback is applied, so an empty content string shows as a blank value beside its title.
     */
    protected void bindDetail(BaseViewHolder holder, TitleDetails item) {
        holder.setText(R.id.simpleName, item.getTitile())
        .setText(R.id.simpleContent, item.getContent());
    }
}
