/*
 * Binds and releases the two views of BasePullToRefreshListFragment. The constructor finds srl and
 * rv by id in the given root view and stores them in the fragment's fields, and unbind clears
 * them.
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

public class BasePullToRefreshListFragment_ViewBinding implements Unbinder {
    private BasePullToRefreshListFragment target;

    @UiThread
    public BasePullToRefreshListFragment_ViewBinding(BasePullToRefreshListFragment target, View source) {
        this.target = target;

        // Each lookup fails unless the layout has a view with that id of the expected type.
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BasePullToRefreshListFragment target = this.target;
        // Unbinding twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Because srl is cleared here, the fragment's onFinish checks it for null before stopping
        // the spinner.
        target.srl = null;
        target.rv = null;
    }
}
