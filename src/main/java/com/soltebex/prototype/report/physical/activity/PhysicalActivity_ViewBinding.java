/*
 * Connects PhysicalActivity's annotated fields to views found by id and routes tvQuery clicks to
 * its onClick; unbind reverses all of it.
 */
package com.soltebex.prototype.report.physical.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.report.R;

public class PhysicalActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that to reject a second call.
     */
    private PhysicalActivity target;

    /**
     * Kept so unbind can remove the click listener installed below.
     */
    private View tvQueryView;

    @UiThread
    public PhysicalActivity_ViewBinding(PhysicalActivity activity) {
        // Searches from the window's decor view, so the activity's content must already be in
        // place.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public PhysicalActivity_ViewBinding(final PhysicalActivity target,
                                        View source) {
        this.target = target;

        // Required lookups throw if the id is missing or has the wrong type; the quoted text names
        // the field in that error.
        target.rcvPhysical = Utils.findRequiredViewAsType(source, R.id.rcvPhysical, "field 'rcvPhysical'", RecyclerView.class);
        View castView = Utils.findRequiredView(source, R.id.tvQuery, "field 'tvQuery' and method 'onClick'");
        target.tvQuery = Utils.castView(castView, R.id.tvQuery, "field 'tvQuery'", TextView.class);
        tvQueryView = castView;
        // Filters rapid repeated clicks before forwarding to onClick.
        castView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PhysicalActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rcvPhysical = null;
        target.tvQuery = null;
        // Removing the listener drops its captured reference to the activity.
        tvQueryView.setOnClickListener(null);
        tvQueryView = null;
    }
}
