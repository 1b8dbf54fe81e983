/*
 * Links SourceActivity's two view fields to views in its layout and clears them again in unbind.
 * tlSource is looked up as optional and can stay null, while a missing vpSource makes the lookup
 * throw. unbind works once; a second call throws IllegalStateException.
 */
package com.soltebex.prototype.appointment.appoint.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.appointment.R;

public class SourceActivity_ViewBinding implements Unbinder {
  private SourceActivity target;

  @UiThread
  public SourceActivity_ViewBinding(SourceActivity target) {
    // With no explicit root, views are searched from the window's decor view, which covers the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SourceActivity_ViewBinding(SourceActivity target, View source) {
    this.target = target;

    target.tlSource = Utils.findOptionalViewAsType(source, R.id.tlSource, "field 'tlSource'", SlidingTabLayout.class);
    target.vpSource = Utils.findRequiredViewAsType(source, R.id.vpSource, "field 'vpSource'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SourceActivity target = this.target;
    // A null target doubles as the "already unbound" flag, set by the line below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlSource = null;
    target.vpSource = null;
  }
}
