/*
 * Binds the RecyclerView with id rcvUnpay from the given view into a FeeUnPayFragment's rcvUnpay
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

public class FeeUnPayFragment_ViewBinding implements Unbinder {
  private FeeUnPayFragment target;

  @UiThread
  public FeeUnPayFragment_ViewBinding(FeeUnPayFragment target, View source) {
    this.target = target;

    target.rcvUnpay = Utils.findRequiredViewAsType(source, R.id.rcvUnpay, "field 'rcvUnpay'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeeUnPayFragment target = this.target;
    // A null target means unbind already ran, so a second call throws rather than clearing the
    // field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvUnpay = null;
  }
}
