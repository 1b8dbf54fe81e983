/*
 * Looks up the optional SlidingTabLayout and the required ViewPager of an ExpertNewsActivity in
 * the given root view and stores them in its fields. The activity-only constructor uses the
 * window's decor view as that root. unbind nulls both fields and the stored target, so calling it
 * a second time throws IllegalStateException.
 */
package com.soltebex.prototype.appointment.dept.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.appointment.R;

public class ExpertNewsActivity_ViewBinding implements Unbinder {
  private ExpertNewsActivity target;

  @UiThread
  public ExpertNewsActivity_ViewBinding(ExpertNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertNewsActivity_ViewBinding(ExpertNewsActivity target, View source) {
    this.target = target;

    target.tlNews = Utils.findOptionalViewAsType(source, R.id.tlNews, "field 'tlNews'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertNewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlNews = null;
    target.vp = null;
  }
}
