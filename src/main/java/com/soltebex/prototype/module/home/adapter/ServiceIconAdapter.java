/*
 * Binds each BaseGridItem to an item_service_icon_left cell, showing its name, its icon resource
 * and, when present, a subtitle.
 */
package com.soltebex.prototype.module.home.adapter;

import android.text.TextUtils;

import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.configable.model.BaseGridItem;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.adapter.base.TxViewHolder;

import java.util.List;

public class ServiceIconAdapter extends BaseTxAdapter<BaseGridItem> {
    public ServiceIconAdapter(List<BaseGridItem> data) {
        super(R.layout.item_service_icon_left, data);
    }

    @Override
    protected void convert(TxViewHolder holder, BaseGridItem item) {
        holder.setText(R.id.tvMainTitle, item.getName())
                .setImageResource(R.id.ivServiceIcon, item.getIcon());
        // With a null or empty subname the subtitle view is not written, so it keeps whatever text
        // it already holds.
        if (!TextUtils.isEmpty(item.getSubName())) {
            holder.setText(R.id.tvSubTitle, item.getSubName());
        }
    }
}
