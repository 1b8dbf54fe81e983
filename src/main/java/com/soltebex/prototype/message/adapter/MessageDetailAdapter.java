/*
 * Binds each message record to a row, setting its create time, title and content in three text
 * views. The caller chooses the row layout through the constructor.
 */
package com.soltebex.prototype.message.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.message.R;
import com.soltebex.txutils.network.model.MessageBean;

import java.util.List;

/**
 * 某一类消息的列表：时间、标题、内容
 */
public class MessageDetailAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    public MessageDetailAdapter(int layoutResId, List<MessageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        helper.setText(R.id.tvDate, item.getCreate_time())
                .setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvDesc, item.getContent());
    }
}
