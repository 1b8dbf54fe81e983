/*
 * Abstract base for a titled screen behind the login check that shows a pull-to-refresh list of T
 * rows built from a response of type S. initView wires the refresh layout, a vertical layout
 * manager, an optional divider and the subclass's adapter. initData, pull-to-refresh and the error
 * view's retry all go through requestData, which builds a new DataCallback and hands it to the
 * subclass's sendRequest. That callback refills the shared items list through parseResponse, or
 * swaps in an empty or error view, and stops the spinner when the request finishes.
 */
package com.soltebex.prototype.login.base;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.soltebex.prototype.baselibrary.R;
import com.soltebex.prototype.baselibrary.util.ViewUtils;
import com.soltebex.txutils.activity.recyclerview.DividerItemDecoration;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.network.callback.DataCallback;
import com.soltebex.txutils.network.exception.TxException;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLoginListTitleActivity<T, S> extends BaseLoginTitleActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseTxAdapter.OnItemClickListener, BaseTxAdapter.OnItemLongClickListener {
    @BindView(R.id.srl)
    protected SwipeRefreshLayout srl;
    @BindView(R.id.rv)
    protected RecyclerView rv;
    /**
     * Replaced on each requestData call, so it holds the callback of the most recent request.
     */
    protected DataCallback<S> callback;
    protected BaseTxAdapter<T> adapter;
    /**
     * Row data shared with the callback, which replaces its contents in place rather than
     * reassigning the field, so an adapter built on this list sees the new rows.
     */
    protected List<T> items = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_base_list_title;
    }
    @Override
    public void initView() {
        srl.setOnRefreshListener(this);
        srl.setColorSchemeColors(Color.parseColor("#238ceb"));
        rv.setLayoutManager(new LinearLayoutManager(this));
        if (isDividerEnabled()) {
            // Subclasses opt out of the divider by overriding isDividerEnabled.
            rv.addItemDecoration(new DividerItemDecoration(this, 1));
        }
        // The adapter must exist before the listeners are set and before it is attached to the
        // list.
        adapter = createAdapter();
        adapter.setOnItemClickListener((BaseTxAdapter.OnItemClickListener) this);
        adapter.setOnItemLongClickListener((BaseTxAdapter.OnItemLongClickListener) this);
        rv.setAdapter(adapter);
    }
    protected boolean isDividerEnabled() {
        return true;
    }
    @Override
    public void initData() {
        requestData();
    }
    private void requestData() {
        // Turned on before the request goes out; onFinish below turns it off.
        srl.setRefreshing(true);
        callback = new DataCallback<S>() {
            @Override
            public void onFinish() {
                super.onFinish();
                // The view binding nulls srl on unbind, so a response arriving after the views are
                // released would otherwise throw here.
                if (srl != null) {
                    srl.setRefreshing(false);
                }
            }
            @Override
            public void onData(S data) {
                // Clears before adding, so a refresh shows only the latest response and never
                // appends to older rows.
                items.clear();
                items.addAll(parseResponse(data));
                adapter.notifyDataSetChanged();
            }
            @Override
            public void onEmpty() {
                // With rows already shown it only shows the already-latest hint. With none it swaps
                // in the no-data view.
                if (items.size() > 0) {
                    showToast(getLatestHint());
                } else {
                    ViewUtils.bindEmptyView(BaseLoginListTitleActivity.this, rv, adapter, getString(R.string
                            .common_no_data));
                }
            }
            @Override
            public void onError(TxException e) {
                // Clicking the error view retries through requestData, which turns the spinner
                // back on and builds a fresh callback.
                ViewUtils.bindEmptyView(BaseLoginListTitleActivity.this, rv, adapter, e.getDetailMessage(), new
                        View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                requestData();
                            }
                        });
            }
        };
        sendRequest(callback);
    }
    protected View getErrorView() {
        return null;
    }
    protected View getEmptyView() {
        return null;
    }
    protected abstract void sendRequest(DataCallback<S> callback);
    protected abstract BaseTxAdapter<T> createAdapter();
    protected abstract List<T> parseResponse(S response);
    @NonNull
    private String getLatestHint() {
        return getString(R.string.list_already_latest);
    }
    /**
     * Lets code outside this class start or stop the refresh spinner directly.
     */
    public void setRefreshing(boolean refreshing) {
        srl.setRefreshing(refreshing);
    }
    @Override
    public void onRefresh() {
        requestData();
    }
    /**
     * Returns false by default; subclasses override it to handle long presses.
     */
    @Override
    public boolean onItemLongClick(View view, int position) {
        return false;
    }
}
