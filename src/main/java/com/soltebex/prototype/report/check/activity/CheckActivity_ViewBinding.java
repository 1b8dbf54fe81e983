/*
 * Binds the activity's query text and report list fields, routes clicks on the query text to
 * onClick, and undoes both on unbind.
 */
package com.soltebex.prototype.report.check.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.report.R;

public class CheckActivity_ViewBinding implements Unbinder {
  private CheckActivity target;

  private View queryView;

  @UiThread
  public CheckActivity_ViewBinding(CheckActivity target) {
    // When no source view is given, lookups run under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckActivity_ViewBinding(final CheckActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once and kept in queryView, so unbind can detach its click listener later.
    view = Utils.findRequiredView(source, R.id.tvQuery, "field 'tvQuery' and method 'onClick'");
    target.tvQuery = Utils.castView(view, R.id.tvQuery, "field 'tvQuery'", TextView.class);
    queryView = view;
    // The debouncing listener drops clicks that arrive in quick succession and forwards the rest
    // to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcvCheck = Utils.findRequiredViewAsType(source, R.id.rcvCheck, "field 'rcvCheck'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuery = null;
    target.rcvCheck = null;

    // Detaching the listener stops later clicks from reaching the activity.
    queryView.setOnClickListener(null);
    queryView = null;
  }
}
