/*
 * Binds StepActivity's four annotated view fields. The constructor looks up each view by id under
 * the source view and assigns it into the target's package-private field. unbind clears those
 * fields and drops the target reference.
 */
package com.base.basepedo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.basepedo.R;

public class StepActivity_ViewBinding implements Unbinder {
  private StepActivity target;

  @UiThread
  public StepActivity_ViewBinding(StepActivity target) {
    // With no source view given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StepActivity_ViewBinding(StepActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is missing or the view has a
    // different type. The description string names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.ivCoverAvatar = Utils.findRequiredViewAsType(source, R.id.iv_cover_avatar, "field 'ivCoverAvatar'", ImageView.class);
    target.tvCoverName = Utils.findRequiredViewAsType(source, R.id.tv_cover_name, "field 'tvCoverName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepActivity target = this.target;
    // A second unbind call throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivCover = null;
    target.ivCoverAvatar = null;
    target.tvCoverName = null;
  }
}
