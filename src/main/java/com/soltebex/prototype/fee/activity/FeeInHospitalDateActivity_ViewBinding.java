/*
 * Puts the date picker and fee text of FeeInHospitalDateActivity into its fields. Clicks on the
 * detail view reach onViewClick through a debouncing listener that drops rapid repeat taps. unbind
 * clears the fields and detaches that listener, so the view no longer calls into the activity.
 */
package com.soltebex.prototype.fee.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.fee.R;
import com.soltebex.txutils_ui.datepicker.views.DatePicker;

/**
 * @describe 住院费用查询—选日期
 */
public class FeeInHospitalDateActivity_ViewBinding implements Unbinder
{
	private FeeInHospitalDateActivity activity;
	private View detailView;

	public FeeInHospitalDateActivity_ViewBinding(final FeeInHospitalDateActivity activity, View view)
	{
		this.activity = activity;
		activity.datePicker = Utils.findRequiredViewAsType(view, R.id.datePicker, "field 'datePicker'",
				DatePicker.class);
		activity.tvFee = Utils.findRequiredViewAsType(view, R.id.tvFee, "field 'tvFee'",
				TextView.class);

		detailView = Utils.findRequiredView(view, R.id.tvDetail, "method 'onViewClick'");
		detailView.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				activity.onViewClick();
			}
		});
	}

	@Override
	public void unbind()
	{
		FeeInHospitalDateActivity activity = this.activity;
		// A second unbind throws, because the activity reference was cleared by the first.
		if (activity == null) throw new IllegalStateException("Bindings already cleared.");
		this.activity = null;

		activity.datePicker = null;
		activity.tvFee = null;

		detailView.setOnClickListener(null);
		detailView = null;
	}
}
