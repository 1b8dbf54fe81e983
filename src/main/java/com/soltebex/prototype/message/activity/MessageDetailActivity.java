/*
 * Shows the messages of one message type, which start passes as an intent extra. initList reads
 * that type before the list is built, and its id then selects the row layout in createAdapter, the
 * request in sendRequest and the tap target in onItemClick. The response list is used directly as
 * the rows, an empty result shows a fixed no-messages text, and the title is the type's name.
 */
package com.soltebex.prototype.message.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.baselibrary.base.BaseListTitleActivity;
import com.soltebex.prototype.baselibrary.RouteNavigator;
import com.soltebex.prototype.baselibrary.util.ViewUtils;
import com.soltebex.prototype.message.R;
import com.soltebex.prototype.message.adapter.MessageDetailAdapter;
import com.soltebex.txutils.network.callback.DataCallback;
import com.soltebex.txutils.network.api.MessageApi;
import com.soltebex.txutils.network.model.MessageBean;
import com.soltebex.txutils.network.model.MessageTypeBean;
import com.soltebex.txutils.util.DensityUtils;
import com.soltebex.txutils_ui.decoration.SpaceItemDecoration;

import java.util.List;

public class MessageDetailActivity extends BaseListTitleActivity<MessageBean, List<MessageBean>> {
    public static final String EXTRA_MESSAGE = "message";
    private MessageTypeBean messageType;
    /**
     * MessageTypeBean must be Serializable, because initList reads it back with
     * getSerializableExtra.
     */
    public static void start(Context context, MessageTypeBean messageType) {
        Intent starter = new Intent(context, MessageDetailActivity.class);
        starter.putExtra(EXTRA_MESSAGE, messageType);
        context.startActivity(starter);
    }
    @Override
    public void initList() {
        // Darker background behind the list so the spaced rows stand apart.
        srl.setBackgroundColor(getResources().getColor(R.color.darker_bg));
        // Must be read before super.initList, which calls createAdapter, and that switches on
        // messageType.
        messageType = (MessageTypeBean) getIntent().getSerializableExtra(EXTRA_MESSAGE);
        super.initList();
        // Added after super.initList so rv is set up; 10dp is converted to pixels for the screen
        // density to space the rows, in place of the divider turned off below.
        rv.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(this, 10.0F)));
    }
    @Override
    protected boolean isDividerEnabled() {
        // Off because the space decoration in initList separates the rows instead.
        return false;
    }
    @Override
    protected String getTitleText() {
        return messageType.getName();
    }
    @Override
    protected BaseQuickAdapter<MessageBean, BaseViewHolder> createAdapter() {
        // Id 6 gets its own row layout; every other id shares the default message row.
        switch (messageType.getId()) {
            case 6:
                return new MessageDetailAdapter(R.layout.message_item_detail_appointment, items);
            default:
                return new MessageDetailAdapter(R.layout.message_item_message_detail, items);
        }
    }
    @Override
    protected void sendRequest(DataCallback<List<MessageBean>> callback) {
        // The type id is sent as its decimal string, for example id 7 becomes "7".
        call = MessageApi.loadMessagesOfUser(String.valueOf(messageType.getId()), callback);
    }
    @Override
    protected List<MessageBean> parseData(List<MessageBean> data) {
        // The response is already a list of MessageBean, so it is returned unchanged.
        return data;
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only ids 6 and 7 lead anywhere; taps on other types do nothing. The row's oid is passed
        // as a string, for example oid 42 becomes "42".
        switch (messageType.getId()) {
            case 6:
                RouteNavigator.openAppointmentRecordFor("" + items.get(position).getOid());
                break;
            case 7:
                RouteNavigator.openQuestDetail(String.valueOf(items.get(position).getOid()));
                break;
            default:
                break;
        }
    }
    @Override
    protected void showEmpty() {
        ViewUtils.bindEmptyView(this, rv, adapter, "暂无消息");
    }
}
