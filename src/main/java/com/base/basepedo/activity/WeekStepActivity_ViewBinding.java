/*
 * Binds WeekStepActivity's views in ButterKnife style: the constructor looks up the four views by
 * id under the given root and assigns them to the activity's fields, and unbind clears those
 * fields together with the stored target.
 */
package com.base.basepedo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.basepedo.R;
import com.github.mikephil.charting.charts.LineChart;

public class WeekStepActivity_ViewBinding implements Unbinder {
    private WeekStepActivity target;

    @UiThread
    public WeekStepActivity_ViewBinding(WeekStepActivity target) {
        // Without an explicit root the window's decor view is searched, so the layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WeekStepActivity_ViewBinding(WeekStepActivity target, View source) {
        this.target = target;

        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.mChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mChart'", LineChart.class);
        target.tvStep = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tvStep'", TextView.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WeekStepActivity target = this.target;
        // A second unbind fails with IllegalStateException because the first one nulled the
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.mChart = null;
        target.tvStep = null;
        target.ivCover = null;
    }
}
