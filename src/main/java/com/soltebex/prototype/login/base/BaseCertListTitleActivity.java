/*
 * Provides a pull-to-refresh list screen that also inherits the login and certification gate of
 * BaseCertTitleActivity. T is the adapter's item type and S the raw response; subclasses supply
 * createAdapter, requestData and parseData. initList wires the refresh layout, the recycler and
 * the adapter. loadData, also run by a pull or by a tap on the error view, issues a request whose
 * callback rewrites the shared items list and notifies the adapter. initList must run before
 * loadData, because every callback branch uses the adapter.
 */
package com.soltebex.prototype.login.base;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.baselibrary.util.ViewUtils;
import com.soltebex.prototype.login.R;
import com.soltebex.txutils.activity.recyclerview.DividerItemDecoration;
import com.soltebex.txutils.network.callback.DataCallback;
import com.soltebex.txutils.network.exception.TxException;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCertListTitleActivity<T, S> extends BaseCertTitleActivity
        implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemLongClickListener {
    @BindView(R.id.srl)
    protected SwipeRefreshLayout srl;
    @BindView(R.id.rv)
    protected RecyclerView rv;

    protected BaseQuickAdapter<T, BaseViewHolder> adapter;
    /**
     * Mutated in place by each callback and followed by notifyDataSetChanged, so changes only show
     * if createAdapter gives the adapter this same instance.
     */
    protected List<T> items = new ArrayList<>();
    /**
     * Replaced on every loadData, so it always references the latest request's callback.
     */
    protected DataCallback<S> loadCallback;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_list_title;
    }

    @Override
    public void initList() {
        srl.setOnRefreshListener(this);
        srl.setColorSchemeColors(Color.parseColor("#238ceb"));

        rv.setLayoutManager(new LinearLayoutManager(this));
        if (shouldShowDivider()) {
            // Adds a divider between rows, skipped when a subclass overrides shouldShowDivider to
            // return false.
            rv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        }
        adapter = createAdapter();
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        rv.setAdapter(adapter);
    }

    protected boolean shouldShowDivider() {
        return true;
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void loadData() {
        srl.setRefreshing(true);
        loadCallback = new DataCallback<S>() {
            @Override
            public void onFinish() {
                super.onFinish();
                // srl is nulled when the view binding is unbound, so a callback arriving after
                // that must not touch it.
                if (srl == null) {
                    return;
                }
                srl.setRefreshing(false);
            }

            @Override
            public void onData(S data) {
                items.clear();
                items.addAll(parseData(data));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onEmpty() {
                // This must be checked before clearing. With items already shown, the user gets an
                // already-latest toast; with none, the empty view is bound. Either way the list
                // ends up empty.
                if (items.size() > 0) {
                    showToast(getLatestText());
                } else {
                    showEmpty();
                }
                items.clear();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(TxException e) {
                showError(e.getDetailMessage());
                items.clear();
                adapter.notifyDataSetChanged();
            }
        };
        requestData(loadCallback);
    }

    public void setRefreshing(boolean b) {
        srl.setRefreshing(b);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int i) {
        return false;
    }

    protected abstract void requestData(DataCallback<S> callback);

    protected abstract List<T> parseData(S data);

    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    protected void showEmpty() {
        ViewUtils.bindEmptyView(this, rv, adapter, getString(R.string.common_no_data));
    }

    protected void showError(String error) {
        // The error view carries a listener that reruns loadData, giving tap-to-retry.
        ViewUtils.bindEmptyView(this, rv, adapter, error, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    private
    @NonNull
    String getLatestText() {
        return getString(R.string.list_already_latest);
    }
}
