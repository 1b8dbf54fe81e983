/*
 * Base fragment for a list that refreshes its first page on pull-down and appends later pages as
 * the user scrolls to the end. loadData(boolean) drives both modes. It takes a cursor id from the
 * current items through getFirstId or getLastId, builds a DataCallback whose handlers branch on
 * the same flag, and passes it to requestFirstPage or requestNextPage. The two modes lock each
 * other out: a refresh disables load-more, and load-more disables the swipe gesture until onFinish
 * turns it back on. pageSize decides whether another page is worth asking for.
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
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.soltebex.prototype.baselibrary.R;
import com.soltebex.prototype.baselibrary.util.ViewUtils;
import com.soltebex.txutils.activity.recyclerview.DividerItemDecoration;
import com.soltebex.txutils.network.callback.DataCallback;
import com.soltebex.txutils.network.exception.TxException;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉刷新列表Fragment基类：先下拉刷新，后加载更多
 */

public abstract class BasePullToRefreshListFragment<T, S> extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemLongClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.srl)
    protected SwipeRefreshLayout srl; // 下拉刷新控件
    @BindView(R.id.rv)
    protected RecyclerView rv; // 下拉刷新的列表视图

    /**
     * Created in initView, which also registers this fragment as its load-more listener.
     */
    protected BaseQuickAdapter<T, BaseViewHolder> adapter; // 适配器
    protected List<T> items = new ArrayList<>(); // 下拉刷新的列表数据
    protected DataCallback<S> request;

    /**
     * A page that returns fewer rows than this is taken as the last. For example, with 20, a
     * 12-row page ends paging.
     */
    protected int pageSize = 20; // 一页的大小，可继承后修改
    /**
     * A value of 0 means no cursor and is sent as an empty string.
     */
    private int firstId = 0; // 刷新时的第一条数据id
    /**
     * Not reset by a refresh; only load-more requests send it.
     */
    private int lastId = 0; // 加载更多时的最后一条数据id

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_list_title;
    }

    @Override
    public void initView() {
        srl.setOnRefreshListener(this);
        srl.setColorSchemeColors(Color.parseColor("#238ceb"));
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (isDividerEnabled()) { // 是否允许分割线
            rv.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        }
        adapter = createAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        // Registers onLoadMoreRequested, which runs loadData(false) when the list reaches its end.
        adapter.setOnLoadMoreListener(this, rv);
        adapter.setLoadMoreView(new SimpleLoadMoreView());
        rv.setAdapter(adapter);
    }

    protected boolean isDividerEnabled() {
        return true;
    }

    @Override
    public void loadData() {
        loadData(true);
    }

    // 刷新/加载更多；为true时，表示刷新；为false时，表示加载下一页
    private void loadData(final boolean refresh) {
        if (refresh) {
            srl.setRefreshing(true);
            // Load more is turned back on when a refresh ends with at least a full page of rows.
            adapter.setEnableLoadMore(false); // 刷新时禁用加载更多
            // With no rows there is no first id, so 0 makes the request go out with an empty
            // cursor.
            if (items.size() == 0) {
                firstId = 0;
            } else {
                firstId = getFirstId(items);
            }
        } else {
            // Turning the swipe gesture off stops a refresh from starting while this page is in
            // flight; onFinish re-enables it.
            srl.setEnabled(false); // 加载更多时禁用下拉刷新
            srl.setRefreshing(false);
            lastId = getLastId(items);
        }
        // Both cursors are converted on every call, but only one is sent: firstIdText for a
        // refresh, lastIdText for load-more.
        final String firstIdText = firstId == 0 ? "" : String.valueOf(firstId);
        final String lastIdText = lastId == 0 ? "" : String.valueOf(lastId);
        request = new DataCallback<S>(false) {
            @Override
            public void onFinish() {
                super.onFinish();
                // 停止刷新
                if (srl != null) {
                    srl.setRefreshing(false);
                    // 启用下拉刷新
                    if (!srl.isEnabled()) {
                        srl.setEnabled(true);
                    }
                }
            }

            @Override
            public void onData(S s) {
                if (refresh) {
                    // 刷新
                    items.clear();
                    // The list was just cleared, so inserting at index 0 is the same as appending.
                    items.addAll(0, parseData(s));
                    adapter.notifyDataSetChanged();
                    // 设置下一页可以继续加载
                    if (items.size() >= pageSize) {
                        adapter.setEnableLoadMore(true);
                    }
                } else {
                    // 加载更多
                    adapter.addData(parseData(s));
                    // parseData runs again here to count the page, so it must return the same rows
                    // for the same response.
                    if (parseData(s).size() < pageSize) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onEmpty() {
                if (refresh) {
                    // 刷新
                    if (items.size() > 0) {
                        showToast(getAlreadyLatestText());
                        if (items.size() >= pageSize) {
                            adapter.setEnableLoadMore(true);
                        }
                    } else {
                        ViewUtils.bindEmptyView(getActivity(), rv, adapter, getString(R.string.common_no_data));
                    }
                } else {
                    // 加载更多
                    showToast(getNoMoreText());
                    // Ends paging so the adapter stops asking for more.
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void onFailed(TxException e) {
                if (refresh) {
                    // 刷新
                    if (items.size() > 0) {
                        showToast(getAlreadyLatestText());
                        if (items.size() >= pageSize) {
                            adapter.setEnableLoadMore(true);
                        }
                    } else {
                        ViewUtils.bindEmptyView(getActivity(), rv, adapter, e.getDetailMessage(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retrying from the error view repeats a refresh, not a page load.
                                loadData(true);
                            }
                        });
                    }
                } else {
                    // 加载更多
                    if (e.getResultCode() == 30041) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreFail();
                    }
                }
            }
        };
        // Subclasses receive the page size and the cursor as text, which is empty when the id was
        // 0.
        if (refresh) {
            requestFirstPage(pageSize, firstIdText, request);
        } else {
            requestNextPage(pageSize, lastIdText, request);
        }
    }

    @NonNull
    private String getNoMoreText() {
        return getString(R.string.list_no_more);
    }

    @NonNull
    private String getAlreadyLatestText() {
        return getString(R.string.list_already_latest);
    }

    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter(); // adapter

    protected abstract void requestFirstPage(int pageSize, String firstId, DataCallback<S> request); // 请求第一页数据

    protected abstract int getFirstId(List<T> items); // 获取刷新时的第一条数据id

    protected abstract void requestNextPage(int pageSize, String lastId, DataCallback<S> request); // 请求下一页数据

    protected abstract int getLastId(List<T> items); // 获取加载更多时的最后条数据id

    protected abstract List<T> parseData(S s); // 数据解析

    // 设置刷新状态，子类可调用此方法
    public void setRefreshing(boolean refreshing) {
        srl.setRefreshing(refreshing);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        loadData(true);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        loadData(false);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Long presses are left unconsumed unless a subclass overrides this.
        return false;
    }
}
