/*
 * Finds the required RecyclerView with id rcvFeeHistory in the given view and stores it in a
 * FeeHistoryFragment's rcvFeeHistory field. unbind clears that field and may be called only once.
 */
package com.soltebex.prototype.fee.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.fee.R;

public class FeeHistoryFragment_ViewBinding implements Unbinder {
  private FeeHistoryFragment target;

  @UiThread
  public FeeHistoryFragment_ViewBinding(FeeHistoryFragment target, View source) {
    this.target = target;

    target.rcvFeeHistory = Utils.findRequiredViewAsType(source, R.id.rcvFeeHistory, "field 'rcvFeeHistory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeeHistoryFragment target = this.target;
    // A null target marks an unbind that has finished, so a second call throws instead of clearing
    // the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvFeeHistory = null;
  }
}
