/*
 * Binds the refresh layout and the recycler view of the indoor list activity from its layout and
 * later clears them. The constructor finds each required view by id and type under the source view
 * and assigns it to the activity's field. Unbind drops the back reference and nulls both fields.
 */
package com.soltebex.prototype.hospital.navigation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.hospital.R;

public class HospitalIndoorListActivity_ViewBinding implements Unbinder {
  private HospitalIndoorListActivity target;

  @UiThread
  public HospitalIndoorListActivity_ViewBinding(HospitalIndoorListActivity target) {
    // Defaults the search root to the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalIndoorListActivity_ViewBinding(HospitalIndoorListActivity target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalIndoorListActivity target = this.target;
    // Guards against a second unbind, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rv = null;
  }
}
