/*
 * Puts the query text, fee text and list of FeeInHospitalDetailActivity into its fields. The query
 * view is looked up once and serves both as the tvQuery field and as the click target that calls
 * onViewClick through a debouncing listener. unbind nulls the fields and removes that listener.
 */
package com.soltebex.prototype.fee.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.fee.R;

/**
 * @describe 住院费用查询—数据显示
 */
public class FeeInHospitalDetailActivity_ViewBinding implements Unbinder
{
	private FeeInHospitalDetailActivity activity;
	private View queryView;

	public FeeInHospitalDetailActivity_ViewBinding(final FeeInHospitalDetailActivity activity, View view)
	{
		this.activity = activity;
		// The lookup description names both the field and the method, so a missing view reports
		// both uses.
		View tvDetail = Utils.findRequiredView(view, R.id.tvQuery, "field 'tvQuery' and method 'onViewClick'");
		activity.tvQuery = Utils.castView(tvDetail, R.id.tvQuery, "field 'tvQuery'", TextView.class);
		queryView = tvDetail;
		queryView.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				activity.onViewClick();
			}
		});
		activity.tvFee = Utils.findRequiredViewAsType(view, R.id.tvFee, "field 'tvFee'",
				TextView.class);
		activity.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'",
				RecyclerView.class);
	}

	@Override
	public void unbind()
	{
		FeeInHospitalDetailActivity activity = this.activity;
		// A repeated unbind throws, because the activity reference is already null.
		if (activity == null) throw new IllegalStateException("Bindings already cleared.");
		this.activity = null;

		activity.tvQuery = null;
		activity.tvFee = null;
		activity.rv = null;

		queryView.setOnClickListener(null);
		queryView = null;
	}
}
