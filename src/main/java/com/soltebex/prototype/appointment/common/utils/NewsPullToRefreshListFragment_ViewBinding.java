/*
 * Butter Knife binding for the list fragment. The constructor finds srl and rv in the given view,
 * checks their types and stores them in the fragment's fields; a missing or wrongly typed view
 * makes the lookup fail. unbind sets both fields to null and can run only once per binding.
 */
package com.soltebex.prototype.appointment.common.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.baselibrary.R;

public class NewsPullToRefreshListFragment_ViewBinding implements Unbinder {
    private NewsPullToRefreshListFragment target;

    @UiThread
    public NewsPullToRefreshListFragment_ViewBinding(NewsPullToRefreshListFragment target, View source) {
        this.target = target;

        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsPullToRefreshListFragment target = this.target;
        // A second unbind throws because the target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srl = null;
        target.rv = null;
    }
}
