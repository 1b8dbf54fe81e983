/*
 * Binds the rvDetail RecyclerView into FeeOutPatientDetailActivity's field and nulls it again on
 * unbind. The one-argument constructor looks the view up in the activity window's decor view.
 * unbind clears target before the field, so a second call throws IllegalStateException.
 */
package com.soltebex.prototype.fee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.fee.R;

public class FeeOutPatientDetailActivity_ViewBinding implements Unbinder {
    private FeeOutPatientDetailActivity target;

    @UiThread
    public FeeOutPatientDetailActivity_ViewBinding(FeeOutPatientDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeeOutPatientDetailActivity_ViewBinding(FeeOutPatientDetailActivity target, View source) {
        this.target = target;

        // The lookup is required, so binding fails at once if rvDetail is missing or is not a
        // RecyclerView.
        target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rvDetail, "field 'rvDetail'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeeOutPatientDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDetail = null;
    }
}
