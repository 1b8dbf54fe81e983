/*
 * Binds FeeCostDetailActivity's rcvCost field to the RecyclerView with id rcvCost under the given
 * root, and clears it again on unbind. Binding fails if the view is missing or is not a
 * RecyclerView.
 */
package com.soltebex.prototype.fee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.fee.R;

public class FeeCostDetailActivity_ViewBinding implements Unbinder {
    private FeeCostDetailActivity target;

    @UiThread
    public FeeCostDetailActivity_ViewBinding(FeeCostDetailActivity target) {
        // The decor view is the root, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeeCostDetailActivity_ViewBinding(FeeCostDetailActivity target, View source) {
        this.target = target;

        target.rcvCost = Utils.findRequiredViewAsType(source, R.id.rcvCost, "field 'rcvCost'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeeCostDetailActivity target = this.target;
        // The local copy keeps the activity reachable after the field is cleared, and a repeat
        // unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvCost = null;
    }
}
