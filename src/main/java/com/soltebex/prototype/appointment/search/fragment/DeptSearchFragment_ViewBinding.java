/*
 * Binds DeptSearchFragment's search field and department list from a supplied root view, failing
 * if either id is missing, and clears both on unbind. There is no constructor that finds the root
 * itself, so the caller must pass the fragment's inflated view. A second unbind call throws.
 */
package com.soltebex.prototype.appointment.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.appointment.R;
import com.soltebex.txutils.widget.CleanableEditText;

public class DeptSearchFragment_ViewBinding implements Unbinder {
  private DeptSearchFragment target;

  @UiThread
  public DeptSearchFragment_ViewBinding(DeptSearchFragment target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", CleanableEditText.class);
    target.rvSearchDept = Utils.findRequiredViewAsType(source, R.id.rv_search_dept, "field 'rvSearchDept'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeptSearchFragment target = this.target;
    // target is cleared before the fields, so a repeated call fails here rather than writing
    // through an already released reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvSearchDept = null;
  }
}
