/*
 * Connects AppointRecordActivity's tab strip, pager, record container and empty-text view fields
 * to their views, and clears all four on unbind.
 */
package com.soltebex.prototype.appointment.appoint.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.appointment.R;

public class AppointRecordActivity_ViewBinding implements Unbinder {
    private AppointRecordActivity target;

    @UiThread
    public AppointRecordActivity_ViewBinding(AppointRecordActivity target) {
        // Uses the decor view as the root, so the whole activity hierarchy is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppointRecordActivity_ViewBinding(AppointRecordActivity target, View source) {
        this.target = target;

        // The tab strip is the only optional lookup: if it is missing, tlRecord is left null. The
        // other three fail the bind if absent or of the wrong type.
        target.tlRecord = Utils.findOptionalViewAsType(source, R.id.tlRecord, "field 'tlRecord'", SlidingTabLayout.class);
        target.vpRecord = Utils.findRequiredViewAsType(source, R.id.vpRecord, "field 'vpRecord'", ViewPager.class);
        target.llAppointRecord = Utils.findRequiredViewAsType(source, R.id.ll_appoint_record, "field 'llAppointRecord'", LinearLayout.class);
        target.tvAppointRecordEmpty = Utils.findRequiredViewAsType(source, R.id.tv_appoint_record_empty, "field 'tvAppointRecordEmpty'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AppointRecordActivity target = this.target;
        // Unbinding twice throws, since the first call nulls target. The fields are then cleared
        // so the activity no longer holds the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlRecord = null;
        target.vpRecord = null;
        target.llAppointRecord = null;
        target.tvAppointRecordEmpty = null;
    }
}
