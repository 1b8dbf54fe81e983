package com.soltebex.prototype.module.home.adapter;

import android.text.TextUtils;

import com.soltebex.prototype.R;
import com.soltebex.prototype.module.home.model.BaseOperationItem;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.adapter.base.TxViewHolder;

import java.util.List;

/**
 * Binds each operation item to item_service_icon_left: a title, an icon and an optional subtitle.
 */
public class ServiceIconAdapter extends BaseTxAdapter<BaseOperationItem> {
    public ServiceIconAdapter(List<BaseOperationItem> data) {
        super(R.layout.item_service_icon_left, data);
    }

    @Override
    protected void convert(TxViewHolder holder, BaseOperationItem item) {
        holder.setText(R.id.tvMainTitle, item.getMainTitle())
                .setImageResource(R.id.ivServiceIcon, item.getIconRes());
        // A null or empty subtitle leaves tvSubTitle untouched rather than clearing it.
        if (!TextUtils.isEmpty(item.getSubTitle())) {
            holder.setText(R.id.tvSubTitle, item.getSubTitle());
        }
    }
}
