/*
 * Lists message types with their latest message and unread count, loaded from MessageApi; tapping
 * a row opens MessageDetailActivity for that type. initData turns the refresh spinner on, requests
 * the types and on success refills messageTypes in place before notifying the adapter. Loading
 * runs on each onResume and on pull-to-refresh. Errors are ignored, leaving the current rows
 * shown.
 */
package com.soltebex.prototype.message.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.github.mzule.activityrouter.annotation.Router;
import com.soltebex.prototype.baselibrary.base.BaseTitleActivity;
import com.soltebex.prototype.message.R;
import com.soltebex.prototype.message.adapter.MessageTypeAdapter;
import com.soltebex.txutils.activity.recyclerview.DividerItemDecoration;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.api.MessageApi;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.MessageTypeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Router("message")
public class MessageActivity extends BaseTitleActivity {
    @BindView(R.id.srl)
    protected SwipeRefreshLayout srl;
    @BindView(R.id.rv)
    protected RecyclerView rv;
    protected MessageTypeAdapter adapter;
    /**
     * Passed to the adapter and indexed by the click handler, so it must be changed in place and
     * never reassigned.
     */
    private List<MessageTypeBean> messageTypes = new ArrayList<>();
    @Override
    protected String getTitleText() {
        return getString(R.string.message_helper);
    }
    @Override
    public int getLayoutId() {
        return R.layout.message_activity_message;
    }
    @Override
    public void initView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new DividerItemDecoration(this, 1));
        adapter = new MessageTypeAdapter(messageTypes);
        adapter.setOnItemClickListener(new BaseTxAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the same list the adapter displays, so it maps straight to
                // the tapped type.
                MessageDetailActivity.start(MessageActivity.this, messageTypes.get(position));
            }
        });
        rv.setAdapter(adapter);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
    }
    @Override
    public void initData() {
        srl.setRefreshing(true);
        Map<String, String> map = new HashMap<>();
        map.put("client", "3");
        call = MessageApi.loadMessageTypes(map, new ApiCallback<HttpResult<List<MessageTypeBean>>>() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Checks isFinishing and null because the response can arrive after the activity
                // is closing or its views have been unbound.
                if (!isFinishing() && srl != null && srl.isRefreshing()) {
                    srl.setRefreshing(false);
                }
            }
            @Override
            public void onSuccess(HttpResult<List<MessageTypeBean>> response) {
                // Clears before adding, so each load replaces the rows instead of appending
                // duplicates.
                messageTypes.clear();
                messageTypes.addAll(response.getData());
                adapter.notifyDataSetChanged();
            }
            @Override
            public void onError(TxException e) {
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the unread counts after returning from the detail
        // screen.
        initData();
    }
}
