/*
 * Runs a paged list that you pull down to refresh. initView connects the SwipeRefreshLayout and
 * the RecyclerView to the adapter from createAdapter. The first load and each pull call
 * requestData(true); reaching the end of the list calls requestData(false). requestData takes a
 * cursor id from the current rows, builds one DataCallback and passes it to requestNewer or
 * requestOlder. Subclasses make the request, turn the response into rows with parseList and report
 * the edge ids with getTopId and getBottomId. The items list and both cursors persist between
 * calls, and the load-more listener is set only inside a successful refresh.
 */
package com.soltebex.prototype.appointment.common.utils;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.soltebex.prototype.appointment.R;
import com.soltebex.prototype.appointment.R2;
import com.soltebex.prototype.baselibrary.base.BaseFragment;
import com.soltebex.prototype.baselibrary.util.ViewUtils;
import com.soltebex.txutils.activity.recyclerview.DividerItemDecoration;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.network.callback.DataCallback;
import com.soltebex.txutils.network.exception.TxException;

import java.util.ArrayList;
import java.util.List;

public abstract class NewsPullToRefreshListFragment<T, S> extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener,
        BaseTxAdapter.OnItemClickListener, BaseTxAdapter.OnItemLongClickListener {
    @BindView(R2.id.srl)
    protected SwipeRefreshLayout srl;
    @BindView(R2.id.rv)
    protected RecyclerView rv;
    protected BaseTxAdapter<T> adapter;
    protected DataCallback<S> requestCallback;

    /**
     * Page size sent with every request and given to the adapter's load-more setup.
     */
    private int pageSize = 20;
    /**
     * Cursor for newer rows. 0 means no cursor and is sent as an empty string; otherwise it is
     * read from the current rows with getTopId.
     */
    private int topId = 0;
    /**
     * Cursor for older rows, read with getBottomId just before each load-more request. 0 is sent
     * as an empty string.
     */
    private int bottomId = 0;
    /**
     * Refreshed rows are inserted at the front of this list. Its size decides whether an empty or
     * failed refresh shows a toast or the empty view.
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
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        adapter = createAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        rv.setAdapter(adapter);
    }

    protected abstract BaseTxAdapter<T> createAdapter();

    @Override
    public void loadData() {
        requestData(true);
    }

    /**
     * isRefresh chooses between the newer-rows path and the older-rows path. The callback captures
     * it, so each response is handled by the mode that requested it.
     */
    private void requestData(final boolean isRefresh) {
        if (isRefresh) {
            srl.setRefreshing(true);
            if (items.size() == 0) {
                topId = 0;
            } else {
                topId = getTopId(items);
            }
        } else {
            // A load-more request turns the pull spinner off so the two indicators are not both
            // shown.
            srl.setRefreshing(false);
            bottomId = getBottomId(items);
        }
        // Turns each cursor into its request form. For example, topId 0 becomes "" and topId 57
        // becomes "57".
        String topIdStr = topId == 0 ? "" : String.valueOf(topId);
        String bottomIdStr = bottomId == 0 ? "" : String.valueOf(bottomId);
        // Each call replaces requestCallback with a new callback. Only the most recent one stays
        // reachable through the field.
        requestCallback = new DataCallback<S>(false) {
            @Override
            public void onFinish() {
                super.onFinish();
                // The null check covers views cleared by the binding's unbind, which sets srl to
                // null.
                if (srl != null) {
                    srl.setRefreshing(false);
                }

            }

            @Override
            public void onData(S data) {
                if (isRefresh) {
                    // Each successful refresh sets up load-more again with the page size and sets
                    // the listener again.
                    adapter.setLoadMore(pageSize, true);
                    adapter.setOnLoadMoreListener(new BaseTxAdapter.OnLoadMoreListener() {
                        @Override
                        public void onLoadMore() {
                            // Posting puts requestData(false) on the RecyclerView's message queue,
                            // so it runs after the adapter's load-more callback returns, not
                            // inside it.
                            rv.post(new Runnable() {
                                @Override
                                public void run() {
                                    requestData(false);
                                }
                            });
                        }
                    });
                    // A refresh from the start replaces every row; one after the top id
                    // prepends the newer rows.
                    if (topId == 0) {
                        items.clear();
                    }
                    // Newer rows go in ahead of the existing ones. For example, with [10, 9] shown
                    // and a response of [12, 11], the list becomes [12, 11, 10, 9].
                    items.addAll(0, parseList(data));
                    adapter.notifyDataSetChanged();
                } else {
                    // Older rows go to the adapter through appendData, not through items.addAll.
                    adapter.appendData(parseList(data), true);
                }
            }

            @Override
            public void onEmpty() {
                // An empty refresh with rows already shown gives an "already latest" toast; with
                // no rows it shows the no-data empty view. An empty load-more gives a "no more"
                // toast and calls setLoadMoreState(true).
                if (isRefresh) {
                    if (items.size() > 0) {
                        showToast(getLatestText());
                    } else {
                        ViewUtils.bindEmptyView(getActivity(), rv, adapter, getString(R.string.common_no_data));
                    }
                } else {
                    showToast(getNoMoreText());
                    adapter.setLoadMoreState(true);
                }
            }

            @Override
            public void onFailed(TxException e) {
                // A failed refresh with rows already shown gives the "already latest" toast, not
                // the error text. With no rows it shows the error in an empty view, and tapping
                // that view retries the refresh.
                if (isRefresh) {
                    if (items.size() > 0) {
                        showToast(getLatestText());
                    } else {
                        ViewUtils.bindEmptyView(getActivity(), rv, adapter, e.getDetailMessage(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestData(true);
                            }
                        });
                    }
                } else {
                    showToast(e.getDetailMessage());
                }
                // Runs for both modes, so every failure ends with setLoadMoreState(false).
                adapter.setLoadMoreState(false);
            }
        };
        if (isRefresh) {
            requestNewer(pageSize, topIdStr, requestCallback);
        } else {
            requestOlder(pageSize, bottomIdStr, requestCallback);
        }
    }

    protected View getHeaderView() {
        return null;
    }

    protected View getFooterView() {
        return null;
    }

    /**
     * 没有更多数据时的提示文字
     */
    @NonNull
    private String getNoMoreText() {
        return getString(R.string.list_no_more);
    }

    /**
     * 已是最新数据时的提示文字
     */
    @NonNull
    private String getLatestText() {
        return getString(R.string.list_already_latest);
    }

    public void setRefreshing(boolean refreshing) {
        srl.setRefreshing(refreshing);
    }

    @Override
    public boolean onItemLongClick(View v, int position) {
        return false;
    }

    /**
     * 下拉刷新
     */
    protected abstract void requestNewer(int size, String topId, DataCallback<S> callback);

    /**
     * 上拉加载更多
     */
    protected abstract void requestOlder(int size, String bottomId, DataCallback<S> callback);

    /**
     * 解析列表
     */
    protected abstract List<T> parseList(S data);

    /**
     * 获取列表顶部 id
     */
    protected abstract int getTopId(List<T> items);

    /**
     * 获取列表底部 id
     */
    protected abstract int getBottomId(List<T> items);

    @Override
    public void onRefresh() {
        requestData(true);
    }
}
