/*
 * Binds tlFee and vpFee into FeePayHistoryActivity, from the decor view by default. unbind sets
 * both fields back to null and clears target, so a second unbind throws IllegalStateException.
 */
package com.soltebex.prototype.fee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.fee.R;

public class FeePayHistoryActivity_ViewBinding implements Unbinder {
    private FeePayHistoryActivity target;

    @UiThread
    public FeePayHistoryActivity_ViewBinding(FeePayHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeePayHistoryActivity_ViewBinding(FeePayHistoryActivity target, View source) {
        this.target = target;

        // Both lookups are required: a missing id or a wrong view type throws during binding
        // instead of leaving a null field for initView.
        target.tlFee = Utils.findRequiredViewAsType(source, R.id.tlFee, "field 'tlFee'", SlidingTabLayout.class);
        target.vpFee = Utils.findRequiredViewAsType(source, R.id.vpFee, "field 'vpFee'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeePayHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlFee = null;
        target.vpFee = null;
    }
}
