/*
 * Binds the floor activity's image view from its layout and later clears it. The constructor looks
 * up the required view by id and stores it in the activity field; unbind nulls that field and the
 * back reference.
 */
package com.soltebex.prototype.hospital.navigation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.hospital.R;

public class HospitalFloorActivity_ViewBinding implements Unbinder {
  private HospitalFloorActivity target;

  @UiThread
  public HospitalFloorActivity_ViewBinding(HospitalFloorActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalFloorActivity_ViewBinding(HospitalFloorActivity target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.pvImage, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalFloorActivity target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
  }
}
