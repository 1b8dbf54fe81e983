/*
 * Shows the service tab as a two-column grid of configured entries. initView sizes a spacer to the
 * status bar height, builds the grid and attaches a GridAdapter over the items list. initData then
 * fills that list from ConfigLoader and tells the adapter to refresh, so initView must run before
 * initData, because the adapter is created there.
 */
package com.soltebex.prototype.module.home.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.BaseTitleStatusFragment;
import com.soltebex.prototype.baselibrary.configable.adapter.GridAdapter;
import com.soltebex.prototype.baselibrary.configable.model.TextRightItem;
import com.soltebex.prototype.baselibrary.util.ViewUtils;
import com.soltebex.txutils.activity.recyclerview.DividerItemDecoration;
import com.soltebex.prototype.config.ConfigLoader;

import java.util.ArrayList;
import java.util.List;

public class ServiceFragment extends BaseTitleStatusFragment {

    @BindView(R.id.rcvService)
    RecyclerView rcvService;

    /**
     * Starts empty so the adapter can be built in initView before any data is loaded; it is filled
     * only in initData.
     */
    private List<TextRightItem> items = new ArrayList<>();


    private GridAdapter adapter;

    public static ServiceFragment newInstance() {
        return new ServiceFragment();
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.common_service);
    }

    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service;
    }

    @Override
    public void initView() {
        // The spacer gets exactly the system status bar height, measured at runtime, rather than a
        // fixed size.
        fakeStatusBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewUtils.getStatusBarHeight(getActivity())));
        setTitleBarOptions(false, false);

        rcvService.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rcvService.addItemDecoration(new DividerItemDecoration(getActivity()));
        adapter = new GridAdapter(items);
        rcvService.setAdapter(adapter);
    }

    @Override
    public void initData() {
        items.addAll(ConfigLoader.getServiceItems(getActivity()));
        // The list is never cleared, so running initData again would append the config entries a
        // second time.
        adapter.notifyDataSetChanged();
    }
}
