/*
 * Ties CallNumberActivity's mDashBoard to the R.id.dashBoard view found under a root view.
 * unbind() clears that field and the activity reference, so a binding can be unbound only once.
 */
package com.soltebex.prototype.tools.callstation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.tools.R;
import com.soltebex.prototype.tools.callstation.view.CallNumberDashBoardView;

public class CallNumberActivity_ViewBinding implements Unbinder {
    private CallNumberActivity target;

    @UiThread
    public CallNumberActivity_ViewBinding(CallNumberActivity target) {
        // With only the activity given, the search root is its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CallNumberActivity_ViewBinding(CallNumberActivity target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a CallNumberDashBoardView, naming the field in
        // the message.
        target.mDashBoard = Utils.findRequiredViewAsType(source, R.id.dashBoard, "field 'mDashBoard'", CallNumberDashBoardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CallNumberActivity target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDashBoard = null;
    }
}
