/*
 * Puts the results container, branch tab strip, department pager and empty-state text of
 * SearchDeptActivity into its fields by view id. The required lookups fail if any of these views
 * is missing or has a different type. unbind nulls the same fields and the stored activity
 * reference.
 */
package com.soltebex.prototype.appointment.search.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.appointment.R;

/**
 * @describe 搜索结果
 */
public class SearchDeptActivity_ViewBinding implements Unbinder
{
	private SearchDeptActivity activity;

	public SearchDeptActivity_ViewBinding(SearchDeptActivity activity, View view)
	{
		this.activity = activity;
		activity.llDeptSearch = Utils.findRequiredViewAsType(view, R.id.ll_dept_search, "field 'llDeptSearch'",
				LinearLayout.class);
		activity.tlBranch = Utils.findRequiredViewAsType(view, R.id.tlBranch, "field 'tlBranch'",
				SlidingTabLayout.class);
		activity.vpDept = Utils.findRequiredViewAsType(view, R.id.vpDept, "field 'vpDept'",
				ViewPager.class);
		activity.tvDeptSearchEmpty = Utils.findRequiredViewAsType(view, R.id.tv_dept_search_empty,
				"field 'tvDeptSearchEmpty'", TextView.class);
	}

	@Override
	public void unbind()
	{
		SearchDeptActivity activity = this.activity;
		// Calling unbind twice throws, because the first call already cleared the activity
		// reference.
		if (activity == null) throw new IllegalStateException("Bindings already cleared.");
		this.activity = null;

		activity.llDeptSearch = null;
		activity.tlBranch = null;
		activity.vpDept = null;
		activity.tvDeptSearchEmpty = null;
	}
}
