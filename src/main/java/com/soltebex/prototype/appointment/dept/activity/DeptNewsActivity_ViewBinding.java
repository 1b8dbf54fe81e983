package com.soltebex.prototype.appointment.dept.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.appointment.R;

/**
 * Binds from the window's decor view. unbind() nulls both fields and throws if called twice.
 */
public class DeptNewsActivity_ViewBinding implements Unbinder {
  private DeptNewsActivity target;

  @UiThread
  public DeptNewsActivity_ViewBinding(DeptNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeptNewsActivity_ViewBinding(DeptNewsActivity target, View source) {
    this.target = target;

    // Optional lookup: tlNews is left null when the layout lacks it. vp is required, and binding
    // throws without it.
    target.tlNews = Utils.findOptionalViewAsType(source, R.id.tlNews, "field 'tlNews'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeptNewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlNews = null;
    target.vp = null;
  }
}
