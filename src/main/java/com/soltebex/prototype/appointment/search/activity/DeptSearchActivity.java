/*
 * Shows department search results for the keyword passed under "search_key". initView reads the
 * key and styles the tab strip, and initData sends one DeptApi request. On success, each result
 * group becomes one tab title plus one DeptSearchFragment in a ViewPager, and the results
 * container is shown. On failure, the container is hidden and the error detail is shown in the
 * empty-state text.
 */
package com.soltebex.prototype.appointment.search.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.appointment.R;
import com.soltebex.prototype.appointment.search.fragment.DeptSearchFragment;
import com.soltebex.prototype.baselibrary.base.BaseTitleActivity;
import com.soltebex.txutils.network.api.DeptApi;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.DeptSearchBean;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class DeptSearchActivity extends BaseTitleActivity {
    @BindView(R.id.ll_dept_search)
    LinearLayout llDeptSearch;
    /**
     * Bound as an optional view, unlike the other three views here.
     */
    @Nullable
    @BindView(R.id.tlBranch)
    SlidingTabLayout tlBranch;
    @BindView(R.id.vpDept)
    ViewPager vpDept;
    @BindView(R.id.tv_dept_search_empty)
    TextView tvDeptSearchEmpty;
    private String searchKey;
    /**
     * titles and fragments are parallel lists: the entry at index i of each belongs to the same
     * result group.
     */
    private List<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected String getTitleText() {
        return "搜索结果";
    }

    @Override
    public int getLayoutId() {
        return R.layout.appointment_activity_dept_search;
    }

    @Override
    public void initView() {
        searchKey = getIntent().getStringExtra("search_key");
        // The tab colors are set here, before any data arrives; the width and visibility are set
        // later in setupTabs.
        tlBranch.setTextSelectColor(Color.parseColor("#238ceb"));
        tlBranch.setIndicatorColor(Color.parseColor("#238ceb"));
    }

    @Override
    public void initData() {
        // The request is kept in the call field, which comes from the base class.
        call = DeptApi.loadDeptSearch(searchKey, new ApiCallback<HttpResult<List<DeptSearchBean>>>(this) {
            @Override
            public void onSuccess(HttpResult<List<DeptSearchBean>> result) {
                List<DeptSearchBean> data = result.getData();
                setupTabs(data);
                llDeptSearch.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailed(TxException ex) {
                llDeptSearch.setVisibility(View.GONE);
                tvDeptSearchEmpty.setText(ex.getDetailMessage());
            }
        });
    }

    private void setupTabs(List<DeptSearchBean> data) {
        //设置下划线宽度
        int screenWith = DensityUtils.getScreenWidth((Context) this);
        int size = data.size();
        // Each tab's share of the screen width, less 24dp, is converted back to dp for the
        // indicator; for example, 1080px over 3 groups at density 3 gives 360 - 72 = 288px, which
        // is 96dp.
        int indicatorWidth = screenWith / size - DensityUtils.dp2px(this, 24.0F);
        tlBranch.setIndicatorWidth(DensityUtils.px2dp(this, indicatorWidth));
        tlBranch.setIndicatorHeight(1.5f);
        // With a single result group the tab strip is hidden, and the pager shows that group's
        // fragment alone.
        tlBranch.setVisibility(size > 1 ? View.VISIBLE : View.GONE);

        for (DeptSearchBean bean : data) {
            fragments.add(DeptSearchFragment.newInstance(bean.getResult()));
            titles.add(bean.getName());
        }
        // The titles array keeps the same order as fragments, so each tab label matches its page.
        tlBranch.setViewPager(vpDept, titles.toArray(new String[titles.size()]), this, fragments);
    }
}
