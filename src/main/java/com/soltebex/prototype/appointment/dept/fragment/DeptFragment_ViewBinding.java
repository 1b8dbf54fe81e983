/*
 * Connects a DeptFragment to the views in its inflated layout. etSearch comes from id etSearch11
 * and is optional, so it stays null if that id is missing. Both RecyclerViews are required, and
 * the lookup fails if either is absent. unbind clears all three fields and the target, and a
 * second call throws.
 */
package com.soltebex.prototype.appointment.dept.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.appointment.R;
import com.soltebex.txutils.widget.CleanableEditText;

public class DeptFragment_ViewBinding implements Unbinder {
  private DeptFragment target;

  @UiThread
  public DeptFragment_ViewBinding(DeptFragment target, View source) {
    this.target = target;

    target.etSearch = Utils.findOptionalViewAsType(source, R.id.etSearch11, "field 'etSearch'", CleanableEditText.class);
    target.rcvDept = Utils.findRequiredViewAsType(source, R.id.rcvDept, "field 'rcvDept'", RecyclerView.class);
    target.rcvDeptSearch = Utils.findRequiredViewAsType(source, R.id.rcvDeptSearch, "field 'rcvDeptSearch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeptFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rcvDept = null;
    target.rcvDeptSearch = null;
  }
}
