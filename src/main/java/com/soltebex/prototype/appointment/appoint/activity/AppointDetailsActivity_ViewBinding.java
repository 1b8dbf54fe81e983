/*
 * Binds AppointDetailsActivity's six text fields to views by id and routes taps on the patient row
 * and the confirm button to the activity's onClick, which tells them apart by view id. The two
 * clickable views are kept so that unbind can detach their listeners; unbind then clears every
 * field and may run only once.
 */
package com.soltebex.prototype.appointment.appoint.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.appointment.R;

public class AppointDetailsActivity_ViewBinding implements Unbinder {
    private AppointDetailsActivity target;

    private View userLayView;
    private View confirmView;

    @UiThread
    public AppointDetailsActivity_ViewBinding(AppointDetailsActivity target) {
        // Searches the whole window, so the content view must be in place first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppointDetailsActivity_ViewBinding(final AppointDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not a TextView, naming the field
        // in the message.
        target.user = Utils.findRequiredViewAsType(source, R.id.appointment_sectiond_user, "field" +
                " 'user'", TextView.class);
        target.hospital = Utils.findRequiredViewAsType(source, R.id.appointment_sectiond_hospital
                , "field 'hospital'", TextView.class);
        target.doctor = Utils.findRequiredViewAsType(source, R.id.appointment_sectiond_doctor,
                "field 'doctor'", TextView.class);
        target.dept = Utils.findRequiredViewAsType(source, R.id.appointment_sectiond_dept, "field" +
                " 'dept'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.appointment_sectiond_date, "field" +
                " 'date'", TextView.class);
        target.pay = Utils.findRequiredViewAsType(source, R.id.appointment_sectiond_pay, "field " +
                "'pay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.appointment_sectiond_userlay, "method " +
                "'onClick'");
        userLayView = view;
        // The debouncing listener drops clicks on any debounced view until the main thread has
        // moved past the current one, so taps landing at the same moment do not both reach
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.appointment_sectiond_confirm, "method " +
                "'onClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AppointDetailsActivity target = this.target;
        // A second unbind throws, because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.user = null;
        target.hospital = null;
        target.doctor = null;
        target.dept = null;
        target.date = null;
        target.pay = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        userLayView.setOnClickListener(null);
        userLayView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
