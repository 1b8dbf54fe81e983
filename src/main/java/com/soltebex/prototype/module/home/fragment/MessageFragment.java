/*
 * Shows the list of message types on the message tab, loaded only for a logged-in user. A load
 * starts when the tab becomes visible, on a pull to refresh, or when a LoginSuccessEvent reports a
 * login. When logged out, a login hint is shown instead, and tapping it opens the login screen.
 * The loading flag merges overlapping triggers into one request. Tapping a type opens its detail
 * screen and sets its unread count to zero locally.
 */
package com.soltebex.prototype.module.home.fragment;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.BaseTitleStatusFragment;
import com.soltebex.prototype.baselibrary.util.ViewUtils;
import com.soltebex.prototype.login.activity.LoginActivity;
import com.soltebex.prototype.login.event.LoginSuccessEvent;
import com.soltebex.prototype.message.activity.MessageDetailActivity;
import com.soltebex.prototype.message.adapter.MessageTypeAdapter;
import com.soltebex.txutils.TxUserManager;
import com.soltebex.txutils.activity.recyclerview.DividerItemDecoration;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.network.api.MessageApi;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.MessageTypeBean;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息
 */
public class MessageFragment extends BaseTitleStatusFragment {
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.tv_login_hint)
    TextView tvLoginHint;
    /**
     * Built in initView over messageTypes. The list is refilled in place, so the same adapter
     * serves every load.
     */
    protected MessageTypeAdapter messageAdapter;
    /**
     * Stops overlapping requests. Set before the request starts and cleared only in onFinish.
     */
    private boolean loading = false;
    /**
     * Backing rows for messageAdapter. The click handler reads it by position, so it must stay in
     * the adapter's row order.
     */
    private List<MessageTypeBean> messageTypes = new ArrayList<>();

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getUserVisibleHint returns the value super just stored. Only becoming visible does
        // anything; hiding the tab changes nothing.
        if (getUserVisibleHint()) {
            // Login state is checked on each show, so a login made elsewhere is picked up the next
            // time the tab appears.
            if (TxUserManager.isLogin()) {
                tvLoginHint.setVisibility(View.GONE);
                loadMessages();
            } else {
                tvLoginHint.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.message_helper);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initView() {
        fakeStatusBar.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewUtils.getStatusBarHeight(getActivity())));

        setTitleBarOptions(false, false);
        // Registration lets onLoginEvent receive LoginSuccessEvent posts.
        registerEventBus();

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.addItemDecoration(new DividerItemDecoration(getActivity()));
        messageAdapter = new MessageTypeAdapter(messageTypes);
        messageAdapter.setOnItemClickListener(new BaseTxAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The detail screen starts before the count is zeroed. That reset is local only,
                // and the next load replaces it with the server's value.
                MessageDetailActivity.start(getActivity(), messageTypes.get(position));
                messageTypes.get(position).setMsg_count(0);
                messageAdapter.notifyDataSetChanged();
            }
        });
        rv.setAdapter(messageAdapter);

        srl.setColorSchemeColors(Color.parseColor("#238ceb"));
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull made while a load is already running is absorbed by the loading check in
                // loadMessages.
                loadMessages();
            }
        });
    }

    /**
     * Nothing loads here. Loading waits for the tab to become visible, for a refresh or for a
     * login event.
     */
    @Override
    public void initData() {

    }


    @OnClick(R.id.tv_login_hint)
    public void onLoginClick(View view) {
        LoginActivity.start((Context) getActivity(), false);
    }

    public void loadMessages() {
        // For example, a pull during a load started by the tab becoming visible finds loading true
        // and returns without sending a second request.
        if (!loading) {
            loading = true;
            srl.setRefreshing(true);
            Map<String, String> map = new HashMap<>();
            // Sends client=1 as the only request parameter.
            map.put("client", "1");
            addRequest(MessageApi.loadMessageTypes(map,
                    new ApiCallback<HttpResult<List<MessageTypeBean>>>() {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // The null check covers a finish that arrives after srl has been
                            // cleared.
                            if (srl != null && srl.isRefreshing()) {
                                srl.setRefreshing(false);
                            }
                            loading = false;
                        }

                        @Override
                        public void onSuccess(HttpResult<List<MessageTypeBean>> result) {
                            // Replaces the rows with the response, so types missing from the
                            // response disappear from the list.
                            messageTypes.clear();
                            messageTypes.addAll(result.getData());
                            messageAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(TxException t) {
                            // Hands the error's detail message to ViewUtils.bindEmptyView with rv
                            // and the adapter. messageTypes itself is left as it was.
                            ViewUtils.bindEmptyView(getActivity(), rv, messageAdapter, t.getDetailMessage());
                        }
                    }));
        }
    }

    @Subscribe
    public void onLoginEvent(LoginSuccessEvent event) {
        // When getLoggedIn is false, the hint is shown again and the current list is left as it
        // is.
        if (event.getLoggedIn()) {
            tvLoginHint.setVisibility(View.GONE);
            loadMessages();
        } else {
            tvLoginHint.setVisibility(View.VISIBLE);
        }
    }
}
