/*
 * Looks up ExamineDetailActivity's rvExamineResult and headerExamineDetail under a root view,
 * failing if either is missing, and clears both fields in unbind. The single-argument constructor
 * roots the lookup at the window's decor view.
 */
package com.soltebex.prototype.report.examine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.report.R;

public class ExamineDetailActivity_ViewBinding implements Unbinder {
  private ExamineDetailActivity target;

  @UiThread
  public ExamineDetailActivity_ViewBinding(ExamineDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamineDetailActivity_ViewBinding(ExamineDetailActivity target, View source) {
    this.target = target;

    target.rvExamineResult = Utils.findRequiredViewAsType(source, R.id.rvExamineResult, "field 'rvExamineResult'", RecyclerView.class);
    target.headerExamineDetail = Utils.findRequiredViewAsType(source, R.id.header_examine_detail, "field 'headerExamineDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamineDetailActivity target = this.target;
    // Guards against a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvExamineResult = null;
    target.headerExamineDetail = null;
  }
}
