/*
 * Finds the three report option views in the activity's decor view or a given root and routes each
 * view's click to ReportManageActivity.onClick. It keeps each view so unbind can remove its
 * listener.
 */
package com.soltebex.prototype.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReportManageActivity_ViewBinding implements Unbinder {
  private ReportManageActivity target;

  /**
   * Kept only so that unbind can detach the listeners and drop the references.
   */
  private View physicalView;
  private View checkView;
  private View examineView;

  @UiThread
  public ReportManageActivity_ViewBinding(ReportManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportManageActivity_ViewBinding(final ReportManageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvPhysical, "method 'onClick'");
    physicalView = view;
    // The debouncing listener drops rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCheck, "method 'onClick'");
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvExamine, "method 'onClick'");
    examineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // Unbinding twice throws; after the check, each listener is removed before its view reference
    // is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    physicalView.setOnClickListener(null);
    physicalView = null;
    checkView.setOnClickListener(null);
    checkView = null;
    examineView.setOnClickListener(null);
    examineView = null;
  }
}
