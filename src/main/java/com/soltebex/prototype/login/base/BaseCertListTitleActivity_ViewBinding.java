/*
 * Binds and releases the two list views of BaseCertListTitleActivity in the Butter Knife way. The
 * constructor looks srl and rv up by id under the root view and assigns them to the target. unbind
 * nulls them, so later callbacks see null instead of stale views.
 */
package com.soltebex.prototype.login.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.baselibrary.R;

public class BaseCertListTitleActivity_ViewBinding implements Unbinder {
    private BaseCertListTitleActivity target;

    @UiThread
    public BaseCertListTitleActivity_ViewBinding(BaseCertListTitleActivity target) {
        // Without an explicit root, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseCertListTitleActivity_ViewBinding(BaseCertListTitleActivity target, View source) {
        this.target = target;

        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseCertListTitleActivity target = this.target;
        // A second unbind throws, because the first one drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srl = null;
        target.rv = null;
    }
}
