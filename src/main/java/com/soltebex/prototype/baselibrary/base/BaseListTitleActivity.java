/*
 * Base activity for a titled list screen that loads one whole list per request and replaces it on
 * each pull-down. initList wires the swipe layout and RecyclerView and takes the adapter from the
 * subclass's createAdapter. loadData starts the spinner, builds a DataCallback and hands it to
 * sendRequest; onRefresh and a tap on the error view also call it. The callback rewrites the
 * shared items list on data, shows a toast or the empty view on an empty reply, and shows a
 * retryable error view on failure. onFinish stops the spinner, and initList must run before any
 * response arrives because the callbacks use adapter.
 */
package com.soltebex.prototype.baselibrary.base;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.baselibrary.R;
import com.soltebex.prototype.baselibrary.util.ViewUtils;
import com.soltebex.txutils.activity.recyclerview.DividerItemDecoration;
import com.soltebex.txutils.network.callback.DataCallback;
import com.soltebex.txutils.network.exception.TxException;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表页面基类
 */
public abstract class BaseListTitleActivity<T, S> extends BaseTitleActivity
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemLongClickListener {
    @BindView(R.id.srl)
    protected SwipeRefreshLayout srl; // 下拉刷新控件
    @BindView(R.id.rv)
    protected RecyclerView rv; // 下拉刷新的列表视图

    /**
     * Null until initList runs. ViewUtils also receives it, so the empty and error views attach to
     * this adapter.
     */
    protected BaseQuickAdapter<T, BaseViewHolder> adapter; // 适配器
    /**
     * This list is never handed to the adapter here, so notifyDataSetChanged only shows the new
     * rows if the adapter from createAdapter displays this same list.
     */
    protected List<T> items = new ArrayList<>(); // 下拉刷新的列表数据
    /**
     * Holds the callback of the latest loadData; each call replaces it with a new instance.
     */
    protected DataCallback<S> request;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_list_title;
    }

    // 初始化列表
    @Override
    public void initList() {
        srl.setOnRefreshListener(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        if (isDividerEnabled()) { // 是否允许分割线
            // isDividerEnabled is read only here, once, so a subclass returns false from it to
            // skip the divider.
            rv.addItemDecoration(new DividerItemDecoration(this, 1));
        }
        adapter = createAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        rv.setAdapter(adapter);
    }

    protected boolean isDividerEnabled() {
        return true;
    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void loadData() {
        srl.setRefreshing(true); // 开始刷新
        srl.setColorSchemeColors(Color.parseColor("#238ceb"));
        // Both branches build callbacks with the same handlers. The only difference is whether
        // this activity is passed to the DataCallback constructor.
        if (isPagingEnabled()) {
            request = new DataCallback<S>(this) {
                @Override
                public void onFinish() {
                    super.onFinish();
                    // The view binding's unbind sets srl to null, so a response that arrives after
                    // the views are released must not touch it.
                    if (srl != null) {
                        srl.setRefreshing(false); // 停止刷新
                    }
                }

                @Override
                public void onData(S s) {
                    // Each response replaces the whole list rather than appending to it, so
                    // repeating a refresh never duplicates rows.
                    items.clear();
                    items.addAll(parseData(s));
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onEmpty() {
                    // An empty reply keeps the rows already shown and only tells the user they are
                    // current. The empty view appears only when the list is still empty.
                    if (items.size() > 0) {
                        showToast(getAlreadyLatestText());
                    } else {
                        showEmpty();
                    }
                }

                @Override
                public void onFailed(TxException e) {
                    showError(e.getDetailMessage());
                }
            };
        } else {
            request = new DataCallback<S>() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    if (srl != null) {
                        srl.setRefreshing(false); // 停止刷新
                    }
                }

                @Override
                public void onData(S s) {
                    items.clear();
                    items.addAll(parseData(s));
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onEmpty() {
                    if (items.size() > 0) {
                        showToast(getAlreadyLatestText());
                    } else {
                        showEmpty();
                    }
                }

                @Override
                public void onFailed(TxException e) {
                    showError(e.getDetailMessage());
                }
            };
        }
        // The spinner is cleared only in onFinish, so sendRequest must deliver its results to this
        // callback.
        sendRequest(request);
    }

    protected boolean isPagingEnabled() {
        return false;
    }

    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter(); // adapter

    protected abstract void sendRequest(DataCallback<S> request); // 发送请求

    protected abstract List<T> parseData(S s); // 数据解析

    // 设置刷新状态，子类可调用此方法
    public void setRefreshing(boolean refreshing) {
        srl.setRefreshing(refreshing);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Returning false leaves long presses unconsumed unless a subclass overrides this.
        return false;
    }

    // 显示空视图
    protected void showEmpty() {
        ViewUtils.bindEmptyView(this, rv, adapter, getString(R.string.common_no_data));
    }

    // 显示错误视图，点击重新请求数据
    protected void showError(String msg) {
        // The click listener retries through loadData, which builds a fresh callback and restarts
        // the spinner.
        ViewUtils.bindEmptyView(this, rv, adapter, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    // 当前已是最新数据
    @NonNull
    protected String getAlreadyLatestText() {
        return getString(R.string.list_already_latest);
    }
}
