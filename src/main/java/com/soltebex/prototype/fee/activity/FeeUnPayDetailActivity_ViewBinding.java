/*
 * Connects a FeeUnPayDetailActivity to its tvPay view through ButterKnife, so a click calls the
 * activity's no-argument onClick. The view is kept so that unbind can remove its listener, and
 * unbind may run only once.
 */
package com.soltebex.prototype.fee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.fee.R;

public class FeeUnPayDetailActivity_ViewBinding implements Unbinder {
  private FeeUnPayDetailActivity target;

  private View viewTvPay;

  @UiThread
  public FeeUnPayDetailActivity_ViewBinding(FeeUnPayDetailActivity target) {
    // Looks up views from the activity's decor view, so the layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeeUnPayDetailActivity_ViewBinding(final FeeUnPayDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvPay, "method 'onClick'");
    viewTvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is discarded because the activity's handler takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeeUnPayDetailActivity target = this.target;
    // A null target means unbind already ran. Nulling it before the listener is removed makes any
    // repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
  }
}
