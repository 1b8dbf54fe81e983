/*
 * Fills NewsCateActivity's tab layout, pager and empty-state image fields from views found by id,
 * failing with the field name in the message when a view is missing or of the wrong type. The
 * one-argument constructor searches the activity window's decor view. unbind nulls those fields
 * and drops the target, so a second unbind throws.
 */
package com.soltebex.prototype.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.news.R;

public class NewsCateActivity_ViewBinding
    implements Unbinder
{
    private NewsCateActivity target;

    @UiThread
    public NewsCateActivity_ViewBinding(NewsCateActivity target) {
        // Searches the whole window, so the layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsCateActivity_ViewBinding(NewsCateActivity target, View source) {
        this.target = target;

        target.tlCate = Utils.findRequiredViewAsType(source, R.id.tlCate, "field 'tlCate'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsCateActivity target = this.target;
        // Guards against a second unbind after the target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlCate = null;
        target.vp = null;
        target.ivEmpty = null;
    }
}
