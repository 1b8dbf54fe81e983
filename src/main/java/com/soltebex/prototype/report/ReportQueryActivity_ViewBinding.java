/*
 * Binds the name label, number field and search button of ReportQueryActivity from the decor view
 * or a given root, and nulls them on unbind.
 */
package com.soltebex.prototype.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReportQueryActivity_ViewBinding implements Unbinder {
  private ReportQueryActivity target;

  @UiThread
  public ReportQueryActivity_ViewBinding(ReportQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportQueryActivity_ViewBinding(ReportQueryActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type. Views are bound before
    // initView uses them.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etNumber'", EditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of silently nulling fields again.
    ReportQueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.etNumber = null;
    target.btnSearch = null;
  }
}
