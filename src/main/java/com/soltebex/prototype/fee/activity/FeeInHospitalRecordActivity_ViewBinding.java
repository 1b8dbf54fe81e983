/*
 * Wires FeeInHospitalRecordActivity to its layout. tvQuery is looked up once and serves as both
 * the activity's tvQuery field and the click source. Its debounced taps call onClick with the
 * tapped view. rcvCheck is bound as a RecyclerView. unbind nulls both fields and the listener, and
 * throws on a second call.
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

public class FeeInHospitalRecordActivity_ViewBinding implements Unbinder {

    private View tvQueryView;
    private FeeInHospitalRecordActivity target;

    @UiThread
    public FeeInHospitalRecordActivity_ViewBinding(FeeInHospitalRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeeInHospitalRecordActivity_ViewBinding(final FeeInHospitalRecordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent. castView then checks that the same view is a
        // TextView.
        view = Utils.findRequiredView(source, R.id.tvQuery, "field 'tvQuery' and method 'onClick'");
        target.tvQuery = Utils.castView(view, R.id.tvQuery, "field 'tvQuery'", TextView.class);
        tvQueryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view on, because onClick checks its id before acting.
                target.onClick(p0);
            }
        });
        target.rcvCheck = Utils.findRequiredViewAsType(source, R.id.rcvCheck, "field 'rcvCheck'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeeInHospitalRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvQuery = null;
        target.rcvCheck = null;

        tvQueryView.setOnClickListener(null);
        tvQueryView = null;
    }
}
