/*
 * Sets AppointRecordFragment's record list from the given root view and clears it in unbind. The
 * lookup is optional, so the field can stay null, and calling unbind twice throws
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

public class AppointRecordFragment_ViewBinding implements Unbinder {
  private AppointRecordFragment target;

  @UiThread
  public AppointRecordFragment_ViewBinding(AppointRecordFragment target, View source) {
    this.target = target;

    target.rcvRecords = Utils.findOptionalViewAsType(source, R.id.rcvRecords, "field 'rcvRecords'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A null target marks the bindings as cleared for the check above.
    this.target = null;

    target.rcvRecords = null;
  }
}
