/*
 * Connects ExamineActivity's tvQuery and rcvInspection fields to views found under a root view,
 * failing if either is missing. tvQuery taps go through a debouncing listener to target.onClick,
 * and unbind undoes all of it.
 */
package com.soltebex.prototype.report.examine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.report.R;

public class ExamineActivity_ViewBinding implements Unbinder {
  private ExamineActivity target;

  private View tvQueryView;

  @UiThread
  public ExamineActivity_ViewBinding(ExamineActivity target) {
    // Roots the lookup at the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamineActivity_ViewBinding(final ExamineActivity target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.tvQuery, "field 'tvQuery' and method 'onClick'");
    target.tvQuery = Utils.castView(view, R.id.tvQuery, "field 'tvQuery'", TextView.class);
    // Held so unbind can detach the click listener afterwards.
    tvQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rcvInspection = Utils.findRequiredViewAsType(source, R.id.rcv_inspection, "field 'rcvInspection'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamineActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuery = null;
    target.rcvInspection = null;

    tvQueryView.setOnClickListener(null);
    tvQueryView = null;
  }
}
