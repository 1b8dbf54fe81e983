/*
 * Sets AppointDeptFragment's search box and department list from the given root view and nulls
 * them in unbind. Both lookups are required, so a layout lacking either view makes the constructor
 * throw. A second unbind throws IllegalStateException because target is already null.
 */
package com.soltebex.prototype.appointment.appoint.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.appointment.R;
import com.soltebex.txutils.widget.CleanableEditText;

public class AppointDeptFragment_ViewBinding implements Unbinder {
  private AppointDeptFragment target;

  @UiThread
  public AppointDeptFragment_ViewBinding(AppointDeptFragment target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", CleanableEditText.class);
    target.rcvDept = Utils.findRequiredViewAsType(source, R.id.rcvDept, "field 'rcvDept'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointDeptFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind fails at the check above.
    this.target = null;

    target.etSearch = null;
    target.rcvDept = null;
  }
}
