/*
 * Binds one MessageTypeBean to a message-type row: the icon loaded into the avatar, the name, a
 * shortened create time, the latest message and an unread badge, with the state marker always
 * hidden.
 */
package com.soltebex.prototype.message.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.soltebex.prototype.message.R;
import com.soltebex.txutils.ImageConfigManager;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.adapter.base.TxViewHolder;
import com.soltebex.txutils.imageloader.config.ImageOptionsBuilder;
import com.soltebex.txutils.network.model.MessageTypeBean;

import java.util.List;

public class MessageTypeAdapter extends BaseTxAdapter<MessageTypeBean> {
    public MessageTypeAdapter(List<MessageTypeBean> data) {
        super(R.layout.message_item_message, data);
    }
    @Override
    protected void convert(TxViewHolder holder, MessageTypeBean messageType) {
        ImageConfigManager.getInstance().loadImage(mContext, new ImageOptionsBuilder().url(messageType.getIcon())
                .imageView((ImageView) holder.getView(R.id.avatar)).defaults().build());
        holder.setText(R.id.name, messageType.getName());
        if (!TextUtils.isEmpty(messageType.getCreate_time())) {
            // Keeps the characters at indexes 5 through 15, so any non-empty create_time must be
            // at least 16 characters long.
            holder.setText(R.id.time, messageType.getCreate_time().substring(5, 16));
        } else {
            holder.setText(R.id.time, "");
        }
        holder.setText(R.id.message, messageType.getLatest_message());
        // The badge is hidden when the unread count is zero, though its text is still set.
        holder.setVisible(R.id.unread_msg_number, messageType.getMsg_count() != 0);
        holder.setText(R.id.unread_msg_number, String.valueOf(messageType.getMsg_count()));
        holder.setVisible(R.id.msg_state, false);
    }
}
