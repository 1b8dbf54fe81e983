/*
 * Connects HospitalNavigationActivity to its views. The constructor looks up each id under a root
 * view, assigns the activity's annotated fields, and attaches click listeners that forward the
 * clicked View to onViewClick. unbind clears the fields, removes those listeners and drops the
 * target. The single-argument constructor searches the window's decor view, so the activity's
 * content must already be inflated. Any required id missing from the layout makes construction
 * throw.
 */
package com.soltebex.prototype.hospital.navigation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.hospital.R;

public class HospitalNavigationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private HospitalNavigationActivity target;

    /**
     * Clickable views are kept so unbind can detach their listeners later.
     */
    private View viewBtnMap;
    private View viewIvTop;
    private View viewBtnFloor;
    private View viewBtnAround;

    @UiThread
    public HospitalNavigationActivity_ViewBinding(HospitalNavigationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HospitalNavigationActivity_ViewBinding(final HospitalNavigationActivity target, View source) {
        this.target = target;

        View view;
        // iv_top is both a field and a click target, so it is found once, then cast for the field
        // and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_top, "field 'mIvImage' and method 'onViewClick'");
        target.mIvImage = Utils.castView(view, R.id.iv_top, "field 'mIvImage'", ImageView.class);
        viewIvTop = view;
        // Butterknife's debouncing listener suppresses clicks that arrive in quick succession, so
        // a fast double tap reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Each lookup throws if the id is absent or the view is not of the requested type.
        target.mTvBus = Utils.findRequiredViewAsType(source, R.id.tv_bus, "field 'mTvBus'", TextView.class);
        target.mTvWebSite = Utils.findRequiredViewAsType(source, R.id.tv_website, "field 'mTvWebSite'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mWebInfo = Utils.findRequiredViewAsType(source, R.id.web_info, "field 'mWebInfo'", WebView.class);
        // Buttons with only a click binding are found without a cast, since no field stores them.
        view = Utils.findRequiredView(source, R.id.btn_map, "method 'onViewClick'");
        viewBtnMap = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_floor, "method 'onViewClick'");
        viewBtnFloor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_around, "method 'onViewClick'");
        viewBtnAround = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HospitalNavigationActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding view references after unbinding.
        target.mIvImage = null;
        target.mTvBus = null;
        target.mTvWebSite = null;
        target.mTvPhone = null;
        target.mWebInfo = null;

        // Removing each listener drops the anonymous listener's reference to the activity.
        viewIvTop.setOnClickListener(null);

        viewIvTop = null;
        viewBtnMap.setOnClickListener(null);

        viewBtnMap = null;
        viewBtnFloor.setOnClickListener(null);

        viewBtnFloor = null;
        viewBtnAround.setOnClickListener(null);

        viewBtnAround = null;

    }
}
