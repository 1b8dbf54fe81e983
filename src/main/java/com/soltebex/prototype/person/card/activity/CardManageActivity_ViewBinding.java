/*
 * Looks up the rcvFamilies RecyclerView for CardManageActivity by id, from the decor view when
 * given only the activity, and clears that field again in unbind.
 */
package com.soltebex.prototype.person.card.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.person.R;

public class CardManageActivity_ViewBinding implements Unbinder {
    private CardManageActivity target;

    @UiThread
    public CardManageActivity_ViewBinding(CardManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CardManageActivity_ViewBinding(CardManageActivity target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the view is absent or of
        // the wrong type.
        target.rcvFamilies = Utils.findRequiredViewAsType(source, R.id.rcvFamilies, "field 'rcvFamilies'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CardManageActivity target = this.target;
        // A repeated unbind throws IllegalStateException, since the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rcvFamilies = null;
    }
}
