/*
 * Assigns CardListActivity's RecyclerView field from the layout by id and nulls it again in
 * unbind; the one-argument constructor looks it up under the window's decor view.
 */
package com.soltebex.prototype.person.card.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.person.R;

public class CardListActivity_ViewBinding implements Unbinder {
    private CardListActivity target;

    @UiThread
    public CardListActivity_ViewBinding(CardListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CardListActivity_ViewBinding(CardListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view is not a RecyclerView.
        target.rcvCards = Utils.findRequiredViewAsType(source, R.id.rcv_cards, "field 'rcvCards'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CardListActivity target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rcvCards = null;
    }
}
