/*
 * Binds SourceFragment's rcvSource RecyclerView from the given root view by id; unbind clears that
 * field and the stored target, so a second unbind throws IllegalStateException.
 */
package com.soltebex.prototype.appointment.appoint.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.appointment.R;

public class SourceFragment_ViewBinding implements Unbinder {
    private SourceFragment target;

    @UiThread
    public SourceFragment_ViewBinding(SourceFragment target, View source) {
        this.target = target;

        // Optional lookup leaves the field null when the layout lacks this id, matching its
        // @Nullable mark.
        target.rcvSource = Utils.findOptionalViewAsType(source, R.id.rcvSource, "field " +
                "'rcvSource'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SourceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvSource = null;
    }
}
