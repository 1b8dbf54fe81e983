/*
 * Binds the RecyclerView with id rcvUnpay from the given view into a FeePayedFragment's rcvPayed
 * field, and fails if that view is missing. unbind nulls the field and may run only once.
 */
package com.soltebex.prototype.fee.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.fee.R;

public class FeePayedFragment_ViewBinding implements Unbinder {
  private FeePayedFragment target;

  @UiThread
  public FeePayedFragment_ViewBinding(FeePayedFragment target, View source) {
    this.target = target;

    target.rcvPayed = Utils.findRequiredViewAsType(source, R.id.rcvUnpay, "field 'rcvPayed'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeePayedFragment target = this.target;
    // A null target shows the field was already cleared, so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvPayed = null;
  }
}
