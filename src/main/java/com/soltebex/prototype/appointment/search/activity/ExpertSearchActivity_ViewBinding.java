/*
 * Puts the expert search screen's search box, cancel text and expert list into the activity's
 * fields through ButterKnife's required-view lookups, and clears them again in unbind. The
 * constructor must run before the activity uses those fields.
 */
package com.soltebex.prototype.appointment.search.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.appointment.R;

/**
 * @describe 专家查询
 */
public class ExpertSearchActivity_ViewBinding implements Unbinder
{
	private ExpertSearchActivity activity;

	public ExpertSearchActivity_ViewBinding(ExpertSearchActivity activity, View view)
	{
		this.activity = activity;
		activity.etSearch = Utils.findRequiredViewAsType(view, R.id.etSearch, "field 'etSearch'",
				EditText.class);
		activity.tvCancel = Utils.findRequiredViewAsType(view, R.id.tvCancel, "field 'tvCancel'",
				TextView.class);
		activity.rvExpert = Utils.findRequiredViewAsType(view, R.id.rvExpert, "field 'rvExpert'",
				RecyclerView.class);
	}

	@Override
	public void unbind()
	{
		ExpertSearchActivity activity = this.activity;
		// A second unbind finds the activity reference already nulled and throws, so this binding
		// can be released only once.
		if (activity == null) throw new IllegalStateException("Bindings already cleared.");
		this.activity = null;

		activity.etSearch = null;
		activity.tvCancel = null;
		activity.rvExpert = null;
	}
}
