/*
 * Wires AddFamilyActivity to its layout with ButterKnife. The constructor looks up each view by
 * id, casts it and stores it in the activity's fields, then attaches click listeners that forward
 * to the activity's onClick. The clickable views are also kept here so unbind can detach their
 * listeners. unbind works once per instance; a second call throws because the target has already
 * been cleared.
 */
package com.soltebex.prototype.person.family.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.person.R;

public class AddFamilyActivity_ViewBinding implements Unbinder {
    private AddFamilyActivity target;

    private View viewBtnAdd;
    private View viewIdType;
    private View viewCloseTip;

    @UiThread
    public AddFamilyActivity_ViewBinding(AddFamilyActivity target) {
        // Uses the window's decor view as the root, so every bound id must be in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddFamilyActivity_ViewBinding(final AddFamilyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
        target.etRealName = Utils.findRequiredViewAsType(source, R.id.etRealName, "field 'etRealName'", EditText.class);
        target.etIdType = Utils.findRequiredViewAsType(source, R.id.etIdType, "field 'etIdType'", TextView.class);
        target.etIdNum = Utils.findRequiredViewAsType(source, R.id.etIdNum, "field 'etIdNum'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        // btnAdd is both a field and a click source, so it is found once, cast for the field and
        // kept for unbind.
        view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onClick'");
        target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", Button.class);
        viewBtnAdd = view;
        // DebouncingOnClickListener drops a click that arrives right after another one; every
        // clicked view goes to the single onClick, which switches on the id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // ll_idtype and iv_close_tip have no field; they are looked up only to attach the
        // listener.
        view = Utils.findRequiredView(source, R.id.ll_idtype, "method 'onClick'");
        viewIdType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close_tip, "method 'onClick'");
        viewCloseTip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes any repeat call hit the exception; the fields are then
        // nulled so the activity holds no views after unbinding.
        AddFamilyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llTip = null;
        target.etRealName = null;
        target.etIdType = null;
        target.etIdNum = null;
        target.etPhone = null;
        target.btnAdd = null;

        // Detaching the listeners drops the anonymous listeners' references to the activity.
        viewBtnAdd.setOnClickListener(null);
        viewBtnAdd = null;
        viewIdType.setOnClickListener(null);
        viewIdType = null;
        viewCloseTip.setOnClickListener(null);
        viewCloseTip = null;
    }
}
