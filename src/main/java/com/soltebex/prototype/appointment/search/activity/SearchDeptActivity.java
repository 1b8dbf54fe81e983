/*
 * Shows department search results with one tab and one page for each branch the server returns.
 * initView reads the department code from the launching intent and colours the tab strip, and
 * initData needs that code to query DeptApi. On success, showBranches builds a DeptSearchFragment
 * and a tab title for each branch and attaches them to the pager. On error, the results container
 * is hidden and the error's detail message goes into the empty-state text.
 */
package com.soltebex.prototype.appointment.search.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.appointment.R;
import com.soltebex.prototype.appointment.R2;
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

public class SearchDeptActivity extends BaseTitleActivity
{
	@BindView(R2.id.ll_dept_search)
	LinearLayout llDeptSearch;
	@BindView(R2.id.tlBranch)
	SlidingTabLayout tlBranch;
	@BindView(R2.id.vpDept)
	ViewPager vpDept;
	@BindView(R2.id.tv_dept_search_empty)
	TextView tvDeptSearchEmpty;

	private String deptCode;
	private List<String> deptNames = new ArrayList<>();
	/**
	 * deptNames and fragments are filled in the same loop, so title i always belongs to page i.
	 */
	private ArrayList<Fragment> fragments = new ArrayList<>();

	@Override
	public int getLayoutId()
	{
		return R.layout.appointment_activity_dept_search;
	}

	@Override
	public void initView()
	{
		deptCode = getIntent().getStringExtra("extraKey1");
		tlBranch.setTextSelectColor(Color.parseColor("#238ceb"));
		tlBranch.setIndicatorColor(Color.parseColor("#238ceb"));
	}

	@Override
	public void initData()
	{
		call = DeptApi.loadDeptSearch(deptCode, new ApiCallback<HttpResult<List<DeptSearchBean>>>(this)
		{
			@Override
			public void onSuccess(HttpResult<List<DeptSearchBean>> result)
			{
				List<DeptSearchBean> branches = result.getData();
				showBranches(branches);
				llDeptSearch.setVisibility(View.VISIBLE);
			}

			@Override
			public void onError(TxException e)
			{
				tvDeptSearchEmpty.setText(e.getDetailMessage());
				llDeptSearch.setVisibility(View.GONE);
			}
		});
	}

	private void showBranches(List<DeptSearchBean> branches)
	{
		int tlWidth = DensityUtils.getScreenWidth(this);
		// The screen width is split evenly across the branches, less a 24dp margin. For example, a
		// 1080px screen with 3 branches at 3x density gives 360 - 72 = 288px, which is converted
		// back to dp for the tab strip.
		int indicatorWidth = tlWidth / branches.size() - DensityUtils.dp2px(this, 24.0F);
		tlBranch.setIndicatorWidth(DensityUtils.px2dp(this, indicatorWidth));
		tlBranch.setIndicatorHeight(1.5f);
		// With a single branch the tab strip is hidden and only its page is shown.
		tlBranch.setVisibility(branches.size() > 1 ? View.VISIBLE : View.GONE);

		for (DeptSearchBean branch : branches)
		{
			fragments.add(DeptSearchFragment.newInstance(branch.getResult()));
			deptNames.add(branch.getName());
		}
		// The titles array is built from the list just filled, so its length matches the fragments
		// passed alongside it.
		tlBranch.setViewPager(vpDept, deptNames.toArray(new String[deptNames.size()]), this, fragments);
	}

	@Override
	protected String getTitleText()
	{
		return "搜索结果";
	}
}
