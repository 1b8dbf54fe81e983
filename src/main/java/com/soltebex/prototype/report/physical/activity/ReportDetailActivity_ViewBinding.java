/*
 * Looks up the activity's RecyclerView by id into its rcvResult field, and clears the field again
 * on unbind. The one-argument constructor searches the window's decor view. The lookup fails if
 * the view is missing or is not a RecyclerView.
 */
package com.soltebex.prototype.report.physical.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.report.R;

public class ReportDetailActivity_ViewBinding implements Unbinder {
  private ReportDetailActivity target;

  @UiThread
  public ReportDetailActivity_ViewBinding(ReportDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportDetailActivity_ViewBinding(ReportDetailActivity target, View source) {
    this.target = target;

    target.rcvResult = Utils.findRequiredViewAsType(source, R.id.rcvResult, "field 'rcvResult'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportDetailActivity target = this.target;
    // Only one unbind is allowed; target is nulled right after this check, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvResult = null;
  }
}
