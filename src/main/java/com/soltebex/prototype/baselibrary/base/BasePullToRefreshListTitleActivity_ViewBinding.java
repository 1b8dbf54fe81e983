/*
 * Binds the pull-to-refresh layout and the list of a BasePullToRefreshListTitleActivity to its
 * fields and clears them again on unbind. Both fields are assigned as soon as either constructor
 * runs. unbind may be called only once, and afterwards the activity's two view fields are null.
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
 * 下拉刷新列表页面视图绑定
 */
public class BasePullToRefreshListTitleActivity_ViewBinding implements Unbinder {
  private BasePullToRefreshListTitleActivity target;

  @UiThread
  public BasePullToRefreshListTitleActivity_ViewBinding(BasePullToRefreshListTitleActivity target) {
    // Searches the window's whole decor view, so the two ids may sit anywhere in the activity's
    // layout, including under the title bar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasePullToRefreshListTitleActivity_ViewBinding(BasePullToRefreshListTitleActivity target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BasePullToRefreshListTitleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rv = null;
  }
}
