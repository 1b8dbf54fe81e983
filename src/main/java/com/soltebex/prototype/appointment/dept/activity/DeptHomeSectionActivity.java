/*
 * Shows departments grouped by branch, with one tab and one DeptFragment page per branch, built
 * from a single DeptApi.loadDepts call in initData. Branches without a name are dropped, and the
 * tab strip is shown only when more than one branch remains. The right title text opens expert
 * search.
 */
package com.soltebex.prototype.appointment.dept.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.appointment.R;
import com.soltebex.prototype.appointment.dept.fragment.DeptFragment;
import com.soltebex.prototype.appointment.dept.model.GroupDept;
import com.soltebex.prototype.appointment.search.activity.SearchExpertActivity;
import com.soltebex.prototype.baselibrary.base.BaseTitleActivity;
import com.soltebex.txutils.network.api.DeptApi;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.DeptBean;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 科室介绍
 */
public class DeptHomeSectionActivity extends BaseTitleActivity {

    @BindView(R.id.llDeptBranch)
    LinearLayout llDeptBranch;
    @BindView(R.id.tlDeptBranch)
    SlidingTabLayout tlDeptBranch;
    @BindView(R.id.vpDept)
    ViewPager vpDept;

    private List<String> branchNames = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected String getTitleText() {
        return getString(R.string.appointment_title_dept_intro);
    }

    @Override
    public int getLayoutId() {
        return R.layout.appointment_activity_dept;
    }

    @Override
    public void initView() {
        setRightText(getString(R.string.appointment_common_search_expert), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(SearchExpertActivity.class);
            }
        });
        tlDeptBranch.setTextSelectColor(Color.parseColor("#238ceb"));
        tlDeptBranch.setIndicatorColor(Color.parseColor("#238ceb"));
    }

    @Override
    public void initData() {
        call = DeptApi.loadDepts("1", new ApiCallback<HttpResult<List<DeptBean>>>(this) {
            @Override
            public void onSuccess(HttpResult<List<DeptBean>> result) {

                List<DeptBean> branches = result.getData();
                // An empty list returns early, so the branch container never becomes visible;
                // showBranches also returns on null.
                if (branches.isEmpty()) {
                    return;
                }
                showBranches(branches);
            }

            @Override
            public void onError(TxException e) {

            }
        });

    }

    private void showBranches(List<DeptBean> dataBranches) {
        if (null == dataBranches) {
            return;
        }
        List<DeptBean> branches = new ArrayList<>();
        for (DeptBean deptBean :
                dataBranches) {
            // Branches with a null or empty name get no tab and no page.
            if (!TextUtils.isEmpty(deptBean.getBranch_name())) {
                branches.add(deptBean);
            }
        }
        if (branches.isEmpty()) {
            return;
        }
        llDeptBranch.setVisibility(View.VISIBLE);
        // Each indicator is the screen width divided evenly across the branches, minus 24dp, in
        // pixels, then converted to dp. For example, a 1080 px screen with 3 branches at density 3
        // gives 360 − 72 = 288 px, or 96 dp.
        int width = DensityUtils.getScreenWidth(this) / branches.size()
                - DensityUtils.dp2px(this, 24f);
        tlDeptBranch.setIndicatorWidth(DensityUtils.px2dp(this, width));
        tlDeptBranch.setIndicatorHeight(1.5f);
        // A single branch gets its page without a tab strip.
        tlDeptBranch.setVisibility(branches.size() > 1 ? View.VISIBLE : View.GONE);
        for (DeptBean deptBean : branches) {
            ArrayList<GroupDept> groups = new ArrayList<>();
            // Each department under a branch becomes a GroupDept made of its name and its
            // sub-departments, and those groups make up that branch's page.
            for (DeptBean.DeptsBean deptsBean :
                    deptBean.getDepts()) {
                groups.add(new GroupDept(deptsBean.getDept_name(), deptsBean.getDepts()));
            }
            fragments.add(DeptFragment.newInstance(groups));
            branchNames.add(deptBean.getBranch_name());
        }
        // branchNames and fragments are filled in the same loop, so tab i is the title of page i.
        tlDeptBranch.setViewPager(vpDept,
                branchNames.toArray(new String[branchNames.size()]), this, fragments);
    }
}
