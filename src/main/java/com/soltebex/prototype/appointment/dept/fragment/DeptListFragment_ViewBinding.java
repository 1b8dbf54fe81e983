/*
 * Finds the required search box and department RecyclerView of a DeptListFragment inside the given
 * root view and assigns them to its fields; a missing or wrongly typed view makes the lookup fail.
 * unbind nulls both fields and the target, so calling it twice throws IllegalStateException.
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

public class DeptListFragment_ViewBinding implements Unbinder {
  private DeptListFragment target;

  @UiThread
  public DeptListFragment_ViewBinding(DeptListFragment target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", CleanableEditText.class);
    target.rcvDept = Utils.findRequiredViewAsType(source, R.id.rcvDept, "field 'rcvDept'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeptListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rcvDept = null;
  }
}
