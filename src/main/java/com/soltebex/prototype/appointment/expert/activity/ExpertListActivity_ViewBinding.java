/*
 * Binds the RecyclerView with id rcvExperts from a root view (by default the activity's window
 * decor view) into ExpertListActivity.rcvExperts, and unbind sets it back to null. The lookup is
 * optional, so the field stays null when no such view exists. unbind may run once per binding; a
 * second call throws IllegalStateException.
 */
package com.soltebex.prototype.appointment.expert.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.appointment.R;

public class ExpertListActivity_ViewBinding implements Unbinder {
  private ExpertListActivity activity;

  @UiThread
  public ExpertListActivity_ViewBinding(ExpertListActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ExpertListActivity_ViewBinding(ExpertListActivity activity, View source) {
    this.activity = activity;

    activity.rcvExperts = Utils.findOptionalViewAsType(source, R.id.rcvExperts, "field 'rcvExperts'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertListActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.rcvExperts = null;
  }
}
