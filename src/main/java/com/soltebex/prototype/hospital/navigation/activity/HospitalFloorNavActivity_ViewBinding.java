/*
 * Binds the tip banner, its close icon, the note text and the plan photo view of the site-plan
 * activity, and later clears them. The constructor resolves each view by id and type under the
 * source view and stores it in the matching activity field. Unbind drops the back reference first
 * and then nulls all four fields, so any later use of them sees null.
 */
package com.soltebex.prototype.hospital.navigation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.soltebex.prototype.hospital.R;

public class HospitalFloorNavActivity_ViewBinding implements Unbinder {
  private HospitalFloorNavActivity target;

  @UiThread
  public HospitalFloorNavActivity_ViewBinding(HospitalFloorNavActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalFloorNavActivity_ViewBinding(HospitalFloorNavActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or holds a different view
    // type; the quoted field description names the field in that error.
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.ivCloseTip = Utils.findRequiredViewAsType(source, R.id.iv_close_tip, "field 'ivCloseTip'", ImageView.class);
    target.floorNote = Utils.findRequiredViewAsType(source, R.id.hospitalFloorNote, "field 'floorNote'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.hospitalFloorImage, "field 'mImageView'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalFloorNavActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTip = null;
    target.ivCloseTip = null;
    target.floorNote = null;
    target.mImageView = null;
  }
}
