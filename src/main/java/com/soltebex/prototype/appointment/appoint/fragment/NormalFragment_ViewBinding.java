/*
 * Sets NormalFragment's list view from the given root view and clears it in unbind. The lookup is
 * optional, so the field can stay null, and a second unbind throws IllegalStateException.
 */
package com.soltebex.prototype.appointment.appoint.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.appointment.R;

public class NormalFragment_ViewBinding implements Unbinder {
  private NormalFragment target;

  @UiThread
  public NormalFragment_ViewBinding(NormalFragment target, View source) {
    this.target = target;

    target.rcvNormal = Utils.findOptionalViewAsType(source, R.id.rcvNormal, "field 'rcvNormal'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any later unbind fail at the check above.
    this.target = null;

    target.rcvNormal = null;
  }
}
