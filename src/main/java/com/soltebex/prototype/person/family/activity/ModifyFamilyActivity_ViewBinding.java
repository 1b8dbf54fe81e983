/*
 * Binds ModifyFamilyActivity's views by id from the given root, casting each one to its field
 * type, and connects the close-tip icon to onViewClicked through a debouncing listener. unbind
 * clears the target first, so a second call throws. It then nulls every bound field and detaches
 * the one listener it attached.
 */
package com.soltebex.prototype.person.family.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.person.R;

/**
 * Connects ModifyFamilyActivity's fields and the close-tip click; btnAdd gets no click binding
 * here because initView sets its listener.
 */
public class ModifyFamilyActivity_ViewBinding implements Unbinder {
    private ModifyFamilyActivity target;

    private View viewCloseTip;

    @UiThread
    public ModifyFamilyActivity_ViewBinding(ModifyFamilyActivity target) {
        // Uses the window's decor view as the default root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyFamilyActivity_ViewBinding(final ModifyFamilyActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has another type; the quoted text
        // names the field in that message.
        target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
        target.etRealName = Utils.findRequiredViewAsType(source, R.id.etRealName, "field 'etRealName'", EditText.class);
        target.etIdType = Utils.findRequiredViewAsType(source, R.id.etIdType, "field 'etIdType'", TextView.class);
        target.etIdNum = Utils.findRequiredViewAsType(source, R.id.etIdNum, "field 'etIdNum'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
        // btnAdd is only stored here; the activity sets its click handling itself.
        target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", Button.class);
        target.scvModifyFamily = Utils.findRequiredViewAsType(source, R.id.scv_modify_family, "field 'scvModifyFamily'", ScrollView.class);
        // The icon is kept so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.iv_close_tip, "method 'onViewClicked'");
        viewCloseTip = view;
        // DebouncingOnClickListener ignores a click that arrives right after another one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyFamilyActivity target = this.target;
        // this.target is null only after an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llTip = null;
        target.etRealName = null;
        target.etIdType = null;
        target.etIdNum = null;
        target.etPhone = null;
        target.tvSex = null;
        target.btnAdd = null;
        target.scvModifyFamily = null;

        // Removing the listener drops its reference to the activity.
        viewCloseTip.setOnClickListener(null);
        viewCloseTip = null;
    }
}
