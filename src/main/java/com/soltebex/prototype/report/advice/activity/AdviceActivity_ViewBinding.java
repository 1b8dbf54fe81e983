/*
 * Binds the activity's tab strip and pager fields to the views with matching ids, and clears them
 * again on unbind.
 */
package com.soltebex.prototype.report.advice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.report.R;

public class AdviceActivity_ViewBinding implements Unbinder {
  private AdviceActivity target;

  @UiThread
  public AdviceActivity_ViewBinding(AdviceActivity target) {
    // When no source view is given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdviceActivity_ViewBinding(AdviceActivity target, View source) {
    this.target = target;

    // Looks the view up by id and casts it. A missing view or a wrong type throws, and the message
    // names the field.
    target.tlAdvice = Utils.findRequiredViewAsType(source, R.id.tlAdvice, "field 'tlAdvice'", SlidingTabLayout.class);
    target.vpAdvice = Utils.findRequiredViewAsType(source, R.id.vpAdvice, "field 'vpAdvice'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdviceActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlAdvice = null;
    target.vpAdvice = null;
  }
}
