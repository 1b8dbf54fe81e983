/*
 * Sets ExpertFragment's expert list view from the given root view and clears it in unbind. The
 * lookup is optional, so the field stays null when the view is absent. A second unbind throws
 * IllegalStateException.
 */
package com.soltebex.prototype.appointment.appoint.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.appointment.R;

public class ExpertFragment_ViewBinding implements Unbinder {
  private ExpertFragment target;

  @UiThread
  public ExpertFragment_ViewBinding(ExpertFragment target, View source) {
    this.target = target;

    target.rcvExperts = Utils.findOptionalViewAsType(source, R.id.rcvExperts, "field 'rcvExperts'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.rcvExperts = null;
  }
}
