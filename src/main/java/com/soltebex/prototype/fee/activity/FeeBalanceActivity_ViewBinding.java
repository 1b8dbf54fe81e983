/*
 * Connects FeeBalanceActivity to its layout. The constructor finds the required tvPay view and
 * forwards debounced clicks to the activity's onClick. unbind detaches that listener and drops
 * both references. findRequiredView fails if tvPay is not under the given root.
 */
package com.soltebex.prototype.fee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.fee.R;

public class FeeBalanceActivity_ViewBinding implements Unbinder {
    private FeeBalanceActivity target;

    private View tvPayView;

    @UiThread
    public FeeBalanceActivity_ViewBinding(FeeBalanceActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeeBalanceActivity_ViewBinding(final FeeBalanceActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tvPay, "method 'onClick'");
        tvPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws here rather than reaching setOnClickListener on the already
        // nulled tvPayView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        tvPayView.setOnClickListener(null);
        tvPayView = null;
    }
}
