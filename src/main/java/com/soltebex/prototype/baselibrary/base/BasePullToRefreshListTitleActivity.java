/*
 * List screen base class with pull-to-refresh and paging by item id. refresh asks loadNewer for
 * items newer than the first one and puts them at the top, or reloads from scratch when there is
 * no first id. onLoadMoreRequested asks loadOlder for items older than the last one and appends
 * them. Subclasses supply the requests, the parsing, the id lookups and an adapter that displays
 * dataList.
 */
package com.soltebex.prototype.baselibrary.base;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.soltebex.prototype.baselibrary.R;
import com.soltebex.prototype.baselibrary.util.ViewUtils;
import com.soltebex.txutils.activity.recyclerview.DividerItemDecoration;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉刷新列表页面基类：刷新时取第一条之后更新的数据，加载更多时取最后一条之前更早的数据（按 id 翻页）
 */
public abstract class BasePullToRefreshListTitleActivity<T> extends BaseTitleActivity
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.srl)
    protected SwipeRefreshLayout srl; // 下拉刷新控件
    @BindView(R.id.rv)
    protected RecyclerView rv; // 列表视图

    protected BaseQuickAdapter listAdapter; // 适配器
    protected List<T> dataList = new ArrayList<>(); // 列表数据
    /**
     * Counts the pages loaded by load more on top of the first one. It is reset to 1 when refresh
     * reloads from scratch and goes up only when a load-more page brings items.
     */
    private int page = 1; // 已加载的页数

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_list_title;
    }

    @Override
    public void initView() {
        srl.setOnRefreshListener(this);
        srl.setColorSchemeColors(Color.parseColor("#238ceb"));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new DividerItemDecoration(this, 1));
        listAdapter = createAdapter();
        listAdapter.setOnItemClickListener(this);
        if (isLoadMoreEnabled()) {
            // When load more is disabled no load-more listener is set, so the adapter never calls
            // onLoadMoreRequested.
            listAdapter.setOnLoadMoreListener(this, rv);
            listAdapter.setLoadMoreView(new SimpleLoadMoreView());
        }
        rv.setAdapter(listAdapter);
    }

    @Override
    public void loadData() {
        refresh();
    }

    /**
     * 刷新：第一条数据 id 为 0（或没有数据）时重新加载第一页，否则把更新的数据加在最前面
     */
    public void refresh() {
        srl.setRefreshing(true);
        // firstId is final so the callback can read it; it decides whether the result replaces the
        // list or is added in front of it.
        final int firstId = dataList.isEmpty() ? 0 : getFirstId(dataList);
        // An id of 0 is sent as an empty string, which asks for the first page.
        loadNewer(1, firstId == 0 ? "" : String.valueOf(firstId), new ApiCallback<HttpResult>(false) {
            @Override
            public void onFinish() {
                super.onFinish();
                if (srl != null) {
                    srl.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(HttpResult result) {
                List<T> list = parseList(result.getData());
                // An empty answer leaves the list untouched: an empty screen shows the no-data
                // view, and a screen with items shows only a toast.
                if (list == null || list.isEmpty()) {
                    if (dataList.isEmpty()) {
                        ViewUtils.bindEmptyView(BasePullToRefreshListTitleActivity.this, rv, listAdapter, getString(R.string.common_no_data));
                    } else {
                        showToast(getString(R.string.list_already_latest));
                    }
                    return;
                }
                // A from-scratch reload replaces the old items and resets paging. Otherwise, with
                // first id 57 and two newer items returned, the two are inserted before item 57.
                if (firstId == 0) {
                    dataList.clear();
                    page = 1;
                }
                dataList.addAll(0, list);
                listAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(TxException e) {
                // A retry view appears only when nothing is listed; with items on screen, the list
                // is kept as it is.
                if (dataList.isEmpty()) {
                    ViewUtils.bindEmptyView(BasePullToRefreshListTitleActivity.this, rv, listAdapter, e.getDetailMessage(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refresh();
                        }
                    });
                }
            }
        });
    }

    /**
     * 加载更多：取最后一条之前的数据，没有更多（空列表或 30041）时结束
     */
    @Override
    public void onLoadMoreRequested() {
        // Requests page + 1 with the last item's id; after one extra page has loaded, page is 2
        // and this asks for page 3.
        loadOlder(page + 1, String.valueOf(getLastId(dataList)), new ApiCallback<HttpResult>(false) {
            @Override
            public void onSuccess(HttpResult result) {
                List<T> list = parseList(result.getData());
                if (list == null || list.isEmpty()) {
                    listAdapter.loadMoreEnd();
                    return;
                }
                page++;
                // addData appends to the adapter's own data, so the adapter must be built on
                // dataList for the next getLastId to see these items.
                listAdapter.addData(list);
                listAdapter.loadMoreComplete();
            }

            @Override
            public void onError(TxException e) {
                // Result code 30041 ends load more the same way as an empty page; any other error
                // marks the load as failed so it can be tried again.
                if (e.getResultCode() == 30041) {
                    listAdapter.loadMoreEnd();
                } else {
                    listAdapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    protected abstract List<T> parseList(Object data); // 数据解析

    protected abstract void loadNewer(int page, String firstId, ApiCallback callback); // 请求更新的数据

    protected abstract void loadOlder(int page, String lastId, ApiCallback callback); // 请求更早的数据

    protected abstract int getFirstId(List<T> data); // 第一条数据 id，0 表示重新加载第一页

    protected abstract int getLastId(List<T> data); // 最后一条数据 id

    protected abstract boolean isLoadMoreEnabled(); // 是否允许加载更多

    protected abstract BaseQuickAdapter createAdapter(); // 适配器，显示 dataList
}
