/*
 * Binds SearchExpertActivity's search field, cancel button and result list by id, and clears them
 * again on unbind. The search field is looked up as optional, so a layout without it leaves
 * etSearch null instead of failing. The other two views must exist. A second unbind call throws.
 */
package com.soltebex.prototype.appointment.search.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.appointment.R;

public class SearchExpertActivity_ViewBinding implements Unbinder {
  private SearchExpertActivity target;

  @UiThread
  public SearchExpertActivity_ViewBinding(SearchExpertActivity target) {
    // The window's decor view is used as the root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchExpertActivity_ViewBinding(SearchExpertActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findOptionalViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.rvExpert = Utils.findRequiredViewAsType(source, R.id.rvExpert, "field 'rvExpert'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchExpertActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvCancel = null;
    target.rvExpert = null;
  }
}
