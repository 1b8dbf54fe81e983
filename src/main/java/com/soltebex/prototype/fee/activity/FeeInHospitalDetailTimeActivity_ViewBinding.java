/*
 * Puts the required RecyclerView rvList of FeeInHospitalDetailTimeActivity into its field by id
 * and clears it on unbind; a second unbind throws because the stored activity is already null.
 */
package com.soltebex.prototype.fee.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.fee.R;

/**
 * @describe 住院时间列表
 */
public class FeeInHospitalDetailTimeActivity_ViewBinding implements Unbinder
{
	private FeeInHospitalDetailTimeActivity activity;

	public FeeInHospitalDetailTimeActivity_ViewBinding(FeeInHospitalDetailTimeActivity activity, View view)
	{
		this.activity = activity;
		// Binding fails at once if the layout has no rvList or that view is not a RecyclerView.
		activity.rvList = Utils.findRequiredViewAsType(view, R.id.rvList, "field 'rvList'",
				RecyclerView.class);
	}

	@Override
	public void unbind()
	{
		FeeInHospitalDetailTimeActivity activity = this.activity;
		if (activity == null) throw new IllegalStateException("Bindings already cleared.");
		this.activity = null;

		activity.rvList = null;
	}
}
