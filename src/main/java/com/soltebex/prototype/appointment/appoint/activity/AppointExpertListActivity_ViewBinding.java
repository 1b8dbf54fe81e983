/*
 * Connects the activity's tab strip and pager fields to the views with ids tlExpert and vpExpert,
 * and clears them again on unbind.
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

public class AppointExpertListActivity_ViewBinding implements Unbinder {
    private AppointExpertListActivity target;

    @UiThread
    public AppointExpertListActivity_ViewBinding(AppointExpertListActivity target) {
        // With no explicit root, lookups search the activity's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppointExpertListActivity_ViewBinding(AppointExpertListActivity target, View source) {
        this.target = target;

        // This is a required lookup, so a missing view, or a view of another type, fails here
        // instead of leaving the field null.
        target.tlExpert = Utils.findRequiredViewAsType(source, R.id.tlExpert, "field 'tlExpert'", SlidingTabLayout.class);
        target.vpExpert = Utils.findRequiredViewAsType(source, R.id.vpExpert, "field 'vpExpert'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AppointExpertListActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlExpert = null;
        target.vpExpert = null;
    }
}
