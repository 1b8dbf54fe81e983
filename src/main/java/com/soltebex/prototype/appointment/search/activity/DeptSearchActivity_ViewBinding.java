/*
 * Binds four views of DeptSearchActivity from a root view, by default the activity's window decor
 * view, into its fields, and unbind sets all four back to null. unbind may run once per binding; a
 * second call throws IllegalStateException.
 */
package com.soltebex.prototype.appointment.search.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.appointment.R;

public class DeptSearchActivity_ViewBinding implements Unbinder {
  private DeptSearchActivity activity;

  @UiThread
  public DeptSearchActivity_ViewBinding(DeptSearchActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public DeptSearchActivity_ViewBinding(DeptSearchActivity activity, View source) {
    this.activity = activity;

    activity.llDeptSearch = Utils.findRequiredViewAsType(source, R.id.ll_dept_search, "field 'llDeptSearch'", LinearLayout.class);
    // This is the only optional lookup, so tlBranch may be null; the other three lookups are
    // required and throw when their view is missing from the layout.
    activity.tlBranch = Utils.findOptionalViewAsType(source, R.id.tlBranch, "field 'tlBranch'", SlidingTabLayout.class);
    activity.vpDept = Utils.findRequiredViewAsType(source, R.id.vpDept, "field 'vpDept'", ViewPager.class);
    activity.tvDeptSearchEmpty = Utils.findRequiredViewAsType(source, R.id.tv_dept_search_empty, "field 'tvDeptSearchEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeptSearchActivity target = this.activity;
    // The binding reference is cleared first, so a repeated unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.llDeptSearch = null;
    target.tlBranch = null;
    target.vpDept = null;
    target.tvDeptSearchEmpty = null;
  }
}
