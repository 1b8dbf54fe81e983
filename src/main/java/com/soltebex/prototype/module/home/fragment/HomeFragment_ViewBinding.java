/*
 * Finds the home fragment's views by id in a given root view, stores them in the fragment's
 * fields, and attaches click listeners to the appointment and more views that forward to its
 * onClick. unbind reverses this: it nulls those fields, detaches both listeners and drops its own
 * references, and a second call throws. The two clicked views are kept in fields so that unbind
 * can detach their listeners.
 */
package com.soltebex.prototype.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;
import com.daimajia.slider.library.SliderLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    private View appointmentView;
    private View moreView;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        target.mSlider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'mSlider'", SliderLayout.class);
        target.rvMainTop = Utils.findRequiredViewAsType(source, R.id.rvMainTop, "field 'rvMainTop'", RecyclerView.class);
        target.rvNews = Utils.findRequiredViewAsType(source, R.id.rvNews, "field 'rvNews'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tvAppointment, "method 'onClick'");
        appointmentView = view;
        // DebouncingOnClickListener stops a rapid double tap from reaching onClick twice, so a
        // screen is not opened twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvMore, "method 'onClick'");
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fakeStatusBar = null;
        target.srl = null;
        target.mSlider = null;
        target.rvMainTop = null;
        target.rvNews = null;

        // Listeners are removed before the references are dropped, so the views stop holding
        // listeners that point back at the fragment.
        appointmentView.setOnClickListener(null);
        appointmentView = null;
        moreView.setOnClickListener(null);
        moreView = null;
    }
}
