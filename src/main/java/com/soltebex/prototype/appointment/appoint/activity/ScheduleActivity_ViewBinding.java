/*
 * Connects ScheduleActivity's avatar, name, title and schedule list fields to their views, and
 * clears them on unbind.
 */
package com.soltebex.prototype.appointment.appoint.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.appointment.R;

public class ScheduleActivity_ViewBinding implements Unbinder {
  private ScheduleActivity target;

  @UiThread
  public ScheduleActivity_ViewBinding(ScheduleActivity target) {
    // Searches the whole activity hierarchy through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleActivity_ViewBinding(ScheduleActivity target, View source) {
    this.target = target;

    // All four lookups are required. A layout missing any of these ids, or holding a view of
    // another type there, fails the bind at this point.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rcvSchedule = Utils.findRequiredViewAsType(source, R.id.rcvSchedule, "field 'rcvSchedule'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ScheduleActivity target = this.target;
    // A second unbind throws, because the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvTitle = null;
    target.rcvSchedule = null;
  }
}
