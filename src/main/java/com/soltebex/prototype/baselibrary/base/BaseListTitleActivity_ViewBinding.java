/*
 * Binds and releases the two views of BaseListTitleActivity. The constructors look up srl and rv
 * by id and write them straight into the activity's fields, and unbind clears them. The
 * one-argument form searches the window's decor view, so the activity's content view must already
 * be set.
 */
package com.soltebex.prototype.baselibrary.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.baselibrary.R;

/**
 * 下拉刷新视图绑定
 */

public class BaseListTitleActivity_ViewBinding implements Unbinder {
  private BaseListTitleActivity target;

  @UiThread
  public BaseListTitleActivity_ViewBinding(BaseListTitleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseListTitleActivity_ViewBinding(BaseListTitleActivity target, View source) {
    this.target = target;

    // The lookup fails if the layout has no view with this id of this type, so the layout must
    // contain both views.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BaseListTitleActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rv = null;
  }
}
