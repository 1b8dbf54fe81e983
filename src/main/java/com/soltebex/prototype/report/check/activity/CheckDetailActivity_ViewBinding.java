/*
 * Binds the detail screen's nine view fields to their ids under a root view, and sets them all
 * back to null on unbind, after which the activity must not use them.
 */
package com.soltebex.prototype.report.check.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.report.R;
import com.soltebex.txutils_ui.BounceScrollView;

public class CheckDetailActivity_ViewBinding implements Unbinder {
  private CheckDetailActivity target;

  @UiThread
  public CheckDetailActivity_ViewBinding(CheckDetailActivity target) {
    // When only the activity is given, lookups run under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckDetailActivity_ViewBinding(CheckDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.tvDoctor, "field 'tvDoctor'", TextView.class);
    target.tvPart = Utils.findRequiredViewAsType(source, R.id.tvPart, "field 'tvPart'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tvReport, "field 'tvReport'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // The field tvEmpty is bound to the id ivEmpty and must be a TextView, so the layout view with
    // that id has to be a TextView.
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'tvEmpty'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.svCheckDetail = Utils.findRequiredViewAsType(source, R.id.sv_check_detail, "field 'svCheckDetail'", BounceScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckDetailActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvName = null;
    target.tvDoctor = null;
    target.tvPart = null;
    target.tvResult = null;
    target.tvReport = null;
    target.tvTime = null;
    target.tvEmpty = null;
    target.tvNumber = null;
    target.svCheckDetail = null;
  }
}
