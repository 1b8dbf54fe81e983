/*
 * Binds TriageStationActivity's query row, refresh layout and list to views found by id. Clicks on
 * the query row are sent to the activity's onClick. unbind nulls the fields and detaches the click
 * listener.
 */
package com.soltebex.prototype.appointment.appoint.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.appointment.R;

public class TriageStationActivity_ViewBinding implements Unbinder {

    private TriageStationActivity target;

    private View queryView;

    public TriageStationActivity_ViewBinding(final TriageStationActivity target, View source) {
        this.target = target;
        // The query row is looked up once and used for both the field and the click handler;
        // queryView keeps it so unbind can detach the listener.
        View view = Utils.findRequiredView(source, R.id.tvQuery, "field 'tvQuery' " +
                "and method 'onClick'");
        target.tvQuery = Utils.castView(view, R.id.tvQuery, "field 'tvQuery'", TextView.class);
        queryView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TriageStationActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.tvQuery = null;
        target.srl = null;
        target.rv = null;

        // The listener is removed as well as the fields, so the view no longer holds a reference
        // back to the activity.
        queryView.setOnClickListener(null);
        queryView = null;
    }
}
