/*
 * Binds the llChangeUser LinearLayout into FeePayActivity, using the window's decor view when no
 * source is passed, and nulls it on unbind. unbind clears target before the field, so a second
 * call throws IllegalStateException instead of repeating.
 */
package com.soltebex.prototype.fee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.fee.R;

public class FeePayActivity_ViewBinding implements Unbinder {
    private FeePayActivity target;

    @UiThread
    public FeePayActivity_ViewBinding(FeePayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeePayActivity_ViewBinding(FeePayActivity target, View source) {
        this.target = target;

        // Binding fails at once when llChangeUser is missing or is not a LinearLayout.
        target.llChangeUser = Utils.findRequiredViewAsType(source, R.id.llChangeUser, "field 'llChangeUser'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeePayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llChangeUser = null;
    }
}
