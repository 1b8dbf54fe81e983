/*
 * Looks up the list's RecyclerView and tip TextView in the activity's decor view and stores them
 * in its fields; unbind sets them back to null. A second unbind throws because the target has
 * already been cleared.
 */
package com.soltebex.prototype.person.family.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.person.R;

public class FamilyListActivity_ViewBinding implements Unbinder {
    private FamilyListActivity target;

    @UiThread
    public FamilyListActivity_ViewBinding(FamilyListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FamilyListActivity_ViewBinding(FamilyListActivity target, View source) {
        this.target = target;

        target.rcvFamilies = Utils.findRequiredViewAsType(source, R.id.rcvFamilies, "field 'rcvFamilies'", RecyclerView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FamilyListActivity target = this.target;
        // target is null only after an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvFamilies = null;
        target.tvTip = null;
    }
}
