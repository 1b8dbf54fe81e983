/*
 * Connects AppointActivity's tab strip and pager fields to views found by id under the window's
 * decor view, and clears them again on unbind.
 */
package com.soltebex.prototype.appointment.appoint.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.appointment.R;

public class AppointActivity_ViewBinding implements Unbinder {
    private AppointActivity target;

    @UiThread
    public AppointActivity_ViewBinding(AppointActivity target) {
        // Uses the whole window as the search root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppointActivity_ViewBinding(AppointActivity target, View source) {
        this.target = target;
        // A missing view or one of the wrong type fails here, with the quoted field name in the
        // error.
        target.tlBranch = Utils.findRequiredViewAsType(source, R.id.tlAppointBranch, "field " +
                "'tlBranch'", SlidingTabLayout.class);
        target.vpDept = Utils.findRequiredViewAsType(source, R.id.vpAppoint, "field 'vpDept'",
                ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppointActivity target = this.target;
        // A second unbind throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlBranch = null;
        target.vpDept = null;
    }
}
