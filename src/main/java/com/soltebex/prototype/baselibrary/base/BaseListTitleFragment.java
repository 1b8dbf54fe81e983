/*
 * Base fragment for a titled list that reloads its whole list on each pull-down, built on the
 * project's BaseTxAdapter. initView wires the swipe layout, the divider and the adapter. loadData
 * starts the spinner, builds a DataCallback and passes it to the subclass's sendRequest; onRefresh
 * and a tap on the error view also call it. Data replaces the shared items list, an empty reply
 * shows a toast or the empty view, and a failure shows a retryable error view. onFinish stops the
 * spinner.
 */
package com.soltebex.prototype.baselibrary.base;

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

/**
 * 列表页面基类
 */

public abstract class BaseListTitleFragment<T, S> extends BaseTitleFragment
        implements SwipeRefreshLayout.OnRefreshListener, BaseTxAdapter.OnItemClickListener,
        BaseTxAdapter.OnItemLongClickListener {
    @BindView(R.id.srl)
    protected SwipeRefreshLayout srl; // 下拉刷新控件
    @BindView(R.id.rv)
    protected RecyclerView rv; // 下拉刷新的列表视图

    /**
     * Null until initView runs. notifyDataSetChanged on it only reflects items if the adapter from
     * createAdapter shows that same list.
     */
    protected BaseTxAdapter<T> adapter; // 适配器
    protected List<T> items = new ArrayList<>(); // 下拉刷新的列表数据
    protected DataCallback<S> request;

    private int pageSize = 20;
    private int currentPage = 0;
    private int lastPage = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_list_title;
    }

    @Override
    public void initView() {
        srl.setOnRefreshListener(this);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Unlike the activity, this fragment adds the divider unconditionally.
        rv.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        adapter = createAdapter();
        // The casts select BaseTxAdapter's listener types, which this fragment implements.
        adapter.setOnItemClickListener((BaseTxAdapter.OnItemClickListener) this);
        adapter.setOnItemLongClickListener((BaseTxAdapter.OnItemLongClickListener) this);
        rv.setAdapter(adapter);
    }

    // 加载列表数据
    @Override
    public void loadData() {
        srl.setRefreshing(true); // 开始刷新
        request = new DataCallback<S>() {
            @Override
            public void onFinish() {
                super.onFinish();
                // The binding's unbind sets srl to null, so a late response that arrives after the
                // view is released must skip it.
                if (srl != null) {
                    srl.setRefreshing(false); // 停止刷新
                }
            }

            @Override
            public void onData(S s) {
                // Rows are replaced, not appended, so repeating a refresh does not duplicate them.
                items.clear();
                items.addAll(parseData(s));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onEmpty() {
                // Existing rows stay on screen after an empty reply. The no-data view shows only
                // when nothing has been loaded.
                if (items.size() > 0) {
                    showToast(getAlreadyLatestText());
                } else {
                    ViewUtils.bindEmptyView(getActivity(), rv, adapter, getString(R.string.common_no_data));
                }
            }

            @Override
            public void onFailed(TxException e) {
                // The error text comes from the exception, and a tap on the view starts loadData
                // again.
                ViewUtils.bindEmptyView(getActivity(), rv, adapter, e.getDetailMessage(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
            }
        };
        // The spinner stops only in onFinish, so sendRequest must deliver its results to this
        // callback.
        sendRequest(request);
    }

    protected View getHeaderView() {
        return null;
    }

    protected View getFooterView() {
        return null;
    }

    @NonNull
    private String getAlreadyLatestText() {
        return getString(R.string.list_already_latest);
    }

    protected abstract BaseTxAdapter<T> createAdapter(); // adapter

    protected abstract void sendRequest(DataCallback<S> request); // 发送请求

    protected abstract List<T> parseData(S s); // 数据解析

    // 设置刷新状态，子类可调用此方法
    public void setRefreshing(boolean refreshing) {
        srl.setRefreshing(refreshing);
    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        // Long presses are left unconsumed unless a subclass overrides this.
        return false;
    }
}
