/*
 * Shows a department list per hospital branch as swipeable tabs. initData reads the optional date
 * extra and adds a search-expert action, then initListener requests the branches. On a non-empty
 * result, setupBranches builds one tab title and one AppointDeptFragment per branch, giving each
 * fragment that branch's departments and the same date. An empty or failed load leaves the pager
 * without tabs.
 */
package com.soltebex.prototype.appointment.appoint.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.github.mzule.activityrouter.annotation.Router;
import com.soltebex.prototype.appointment.R;
import com.soltebex.prototype.appointment.appoint.fragment.AppointDeptFragment;
import com.soltebex.prototype.appointment.search.activity.SearchExpertActivity;
import com.soltebex.prototype.baselibrary.base.BaseTitleActivity;
import com.soltebex.txutils.network.api.AppointmentApi;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.RegisterBean;
import com.soltebex.txutils.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

@Router("appointment")
public class AppointActivity extends BaseTitleActivity {

    private static final String EXTRA_DATE = "date";
    @BindView(R.id.tlAppointBranch)
    SlidingTabLayout tlBranch;
    @BindView(R.id.vpAppoint)
    ViewPager vpDept;
    private String date = "";
    private ArrayList<String> branchNames = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Starts this screen with the date that is forwarded to every department fragment; initData
     * turns a null or empty value into an empty string.
     */
    public static void start(Context context, String date) {
        Intent intent = new Intent(context, AppointActivity.class);
        intent.putExtra(EXTRA_DATE, date);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.appointment_title_dept_list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.appointment_activity_appointment;
    }

    @Override
    public void initData() {
        date = getIntent().getStringExtra(EXTRA_DATE);
        if (TextUtils.isEmpty(date)) {
            date = "";
        }
        setRightText(getString(R.string.appointment_common_search_expert), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(SearchExpertActivity.class);
            }
        });
        // Selected tab text and the indicator share one color.
        tlBranch.setTextSelectColor(Color.parseColor("#238ceb"));
        tlBranch.setIndicatorColor(Color.parseColor("#238ceb"));
    }

    @Override
    public void initListener() {
        call = AppointmentApi.loadBranches("9", new ApiCallback<HttpResult<List<RegisterBean>>>(this) {
            @Override
            public void onSuccess(HttpResult<List<RegisterBean>> model) {
                List<RegisterBean> branches = model.getData();
                // Null or empty data returns early, which also keeps setupBranches from dividing
                // by zero.
                if (branches == null || branches.isEmpty()) {
                    return;
                }
                setupBranches(branches);
            }

            @Override
            public void onFailed(TxException e) {

            }
        });
    }

    private void setupBranches(List<RegisterBean> branches) {
        // tab width minus 24dp of padding, converted back to dp for the indicator
        int screenWidth = DensityUtils.getScreenWidth((Context) this);
        // This uses integer division. For example, with a 1080 px screen and three branches, where
        // 24dp is 72 px, the result is 360 - 72 = 288 px before the conversion to dp.
        int indicatorWidth = screenWidth / branches.size() - DensityUtils.dp2px(this, 24.0F);
        tlBranch.setIndicatorWidth(DensityUtils.px2dp(this, indicatorWidth));
        tlBranch.setIndicatorHeight(1.5f);
        for (RegisterBean branch : branches) {
            branchNames.add(branch.getBranch_name());
            // The cast requires getDepts to return an ArrayList at runtime; every fragment gets
            // the same date string.
            fragments.add(AppointDeptFragment.newInstance((ArrayList<RegisterBean.DeptsBean>) branch.getDepts(), date));
        }
        String[] array = branchNames.toArray(new String[branchNames.size()]);
        tlBranch.setViewPager(vpDept, array, this, fragments);
        // With a single branch the tab strip is hidden and only that branch's fragment shows in
        // the pager.
        tlBranch.setVisibility(branches.size() > 1 ? View.VISIBLE : View.GONE);
    }
}
