/*
 * Binds tvQuery and rcvCheck into FeeOutPatientRecordActivity and sends tvQuery clicks to the
 * activity's onClick through a DebouncingOnClickListener. The clicked view is kept in tvQueryView
 * so that unbind can remove the listener after nulling the activity fields. unbind clears target
 * first, so a second call throws IllegalStateException.
 */
package com.soltebex.prototype.fee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.fee.R;

public class FeeOutPatientRecordActivity_ViewBinding implements Unbinder {
    private FeeOutPatientRecordActivity target;

    /**
     * Kept apart from target.tvQuery so the listener can still be removed after that field has
     * been nulled.
     */
    private View tvQueryView;

    @UiThread
    public FeeOutPatientRecordActivity_ViewBinding(FeeOutPatientRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeeOutPatientRecordActivity_ViewBinding(final FeeOutPatientRecordActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tvQuery, "field 'tvQuery' and method 'onClick'");
        // castView checks that the view found above is a TextView; that same View object then
        // receives the click listener.
        target.tvQuery = Utils.castView(view, R.id.tvQuery, "field 'tvQuery'", TextView.class);
        tvQueryView = view;
        // Rapid repeat taps on tvQuery are folded into a single onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.rcvCheck = Utils.findRequiredViewAsType(source, R.id.rcvCheck, "field 'rcvCheck'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeeOutPatientRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvQuery = null;
        target.rcvCheck = null;

        // Removing the listener stops the view from holding the activity through the captured
        // target.
        tvQueryView.setOnClickListener(null);
        tvQueryView = null;
    }
}
