/*
 * Binds each MessageBean to an item_message row, showing its title, its content and two slices of
 * its create_time string.
 */
package com.soltebex.prototype.module.home.adapter;

import com.soltebex.prototype.R;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.adapter.base.TxViewHolder;
import com.soltebex.txutils.network.model.MessageBean;

import java.util.List;

public class MessageAdapter extends BaseTxAdapter<MessageBean> {

    public MessageAdapter(List<MessageBean> data) {
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(TxViewHolder holder, MessageBean item) {
        // substring(10) keeps index 10 onward and substring(0, 11) keeps the first eleven
        // characters, so index 10 appears in both. create_time needs at least 11 characters.
        holder.setText(R.id.tvTime, item.getCreate_time().substring(10))
                .setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvDesc, item.getContent())
                .setText(R.id.tvDate, item.getCreate_time().substring(0, 11));
    }
}
