/*
 * Binds the tlMenZhen tab layout and the vpMenZhen pager into FeeOutpatientActivity, using the
 * activity's decor view when no source view is given. unbind nulls both fields and clears target,
 * so calling it twice throws IllegalStateException.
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

public class FeeOutpatientActivity_ViewBinding implements Unbinder {
    private FeeOutpatientActivity target;

    @UiThread
    public FeeOutpatientActivity_ViewBinding(FeeOutpatientActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeeOutpatientActivity_ViewBinding(FeeOutpatientActivity target, View source) {
        this.target = target;

        // Both lookups are required: if an id is absent or the view has another type, binding
        // fails then instead of leaving a null field for initView.
        target.tlMenZhen = Utils.findRequiredViewAsType(source, R.id.tlMenZhen, "field 'tlMenZhen'", SlidingTabLayout.class);
        target.vpMenZhen = Utils.findRequiredViewAsType(source, R.id.vpMenZhen, "field 'vpMenZhen'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeeOutpatientActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlMenZhen = null;
        target.vpMenZhen = null;
    }
}
