/*
 * Connects AddCardActivity's annotated fields and click handler to views in its layout, and undoes
 * that in unbind. The one-argument constructor searches the window's decor view; the two-argument
 * one accepts any root view.
 */
package com.soltebex.prototype.person.card.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.person.R;

public class AddCardActivity_ViewBinding implements Unbinder {
    private AddCardActivity target;

    private View cardTypeView;

    @UiThread
    public AddCardActivity_ViewBinding(AddCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddCardActivity_ViewBinding(final AddCardActivity target, View source) {
        this.target = target;

        target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tvCardType, "field 'tvCardType'", TextView.class);
        target.etCardNum = Utils.findRequiredViewAsType(source, R.id.etCardNum, "field 'etCardNum'", EditText.class);
        // The row is kept in a field so unbind can detach its listener; DebouncingOnClickListener
        // drops clicks that follow another too quickly.
        cardTypeView = Utils.findRequiredView(source, R.id.ll_card_type, "method 'onClick'");
        cardTypeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddCardActivity target = this.target;
        // A second unbind call fails fast instead of clearing fields again, because target is set
        // to null on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvCardType = null;
        target.etCardNum = null;

        cardTypeView.setOnClickListener(null);
        cardTypeView = null;
    }
}
