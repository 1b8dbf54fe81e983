/*
 * Butter Knife binding for SettingActivity. It assigns seven required views to the activity's
 * fields and points every one of their clicks at onViewClicked, passing the tapped view so the
 * activity can dispatch on its id. The binding keeps its own reference to each view so unbind can
 * remove the listeners after the activity's fields are nulled.
 */
package com.soltebex.prototype.setting.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.setting.R;
import com.soltebex.txutils_ui.setting.SettingItemView;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. The null value also marks the binding as spent.
     */
    private SettingActivity target;

    /**
     * One reference per clickable view, kept only so its listener can be detached in unbind.
     */
    private View changePasswordView;
    private View shareAppView;
    private View feedbackView;
    private View aboutUsView;
    private View checkUpdateView;
    private View clearCacheView;
    private View logoutView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // The default source is the decor view, so ids are looked up across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        // One local variable is reused for each lookup, and the result is copied into the per-view
        // field before the next lookup replaces it.
        View view;
        // findRequiredView throws when the id is missing. The text names the field and method for
        // that error.
        view = Utils.findRequiredView(source, R.id.sivChangePassword, "field 'sivChangePassword' and method 'onViewClicked'");
        target.sivChangePassword = Utils.castView(view, R.id.sivChangePassword, "field 'sivChangePassword'", SettingItemView.class);
        changePasswordView = view;
        // The debounced listener forwards the tapped view p0, which gives onViewClicked the id it
        // branches on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The same find, cast, store and listen sequence repeats for each remaining row.
        view = Utils.findRequiredView(source, R.id.sivShareApp, "field 'sivShareApp' and method 'onViewClicked'");
        target.sivShareApp = Utils.castView(view, R.id.sivShareApp, "field 'sivShareApp'", SettingItemView.class);
        shareAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sivFeedback, "field 'sivFeedback' and method 'onViewClicked'");
        target.sivFeedback = Utils.castView(view, R.id.sivFeedback, "field 'sivFeedback'", SettingItemView.class);
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sivAboutUs, "field 'sivAboutUs' and method 'onViewClicked'");
        target.sivAboutUs = Utils.castView(view, R.id.sivAboutUs, "field 'sivAboutUs'", SettingItemView.class);
        aboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sivClearCache, "field 'sivClearCache' and method 'onViewClicked'");
        target.sivClearCache = Utils.castView(view, R.id.sivClearCache, "field 'sivClearCache'", SettingItemView.class);
        clearCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The order of binding does not matter, because each listener carries its own view.
        view = Utils.findRequiredView(source, R.id.checkUpdate, "field 'checkUpdate' and method 'onViewClicked'");
        target.checkUpdate = Utils.castView(view, R.id.checkUpdate, "field 'checkUpdate'", SettingItemView.class);
        checkUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The logout button is bound whether or not it is visible, so the view must exist in the
        // layout.
        view = Utils.findRequiredView(source, R.id.btnLogout, "field 'btnLogout' and method 'onViewClicked'");
        target.btnLogout = Utils.castView(view, R.id.btnLogout, "field 'btnLogout'", Button.class);
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // A second call throws rather than acting on views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sivChangePassword = null;
        target.sivShareApp = null;
        target.sivFeedback = null;
        target.sivAboutUs = null;
        target.sivClearCache = null;
        target.checkUpdate = null;
        target.btnLogout = null;

        // Listeners are removed through the binding's own references, because the activity's
        // fields were already set to null above.
        changePasswordView.setOnClickListener(null);
        changePasswordView = null;
        shareAppView.setOnClickListener(null);
        shareAppView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        aboutUsView.setOnClickListener(null);
        aboutUsView = null;
        clearCacheView.setOnClickListener(null);
        clearCacheView = null;
        checkUpdateView.setOnClickListener(null);
        checkUpdateView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
    }
}
