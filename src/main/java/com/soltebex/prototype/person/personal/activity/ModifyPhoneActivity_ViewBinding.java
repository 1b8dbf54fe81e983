/*
 * Connects ModifyPhoneActivity's phone and code inputs, code button, tip text and commit button to
 * their views by id, and unbind clears them again. The constructor that takes only the activity
 * searches the window's decor view, so the layout must already be set. Each lookup passes its
 * field's name so that a missing or wrongly typed view is reported against that field.
 */
package com.soltebex.prototype.person.personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.person.R;
import com.soltebex.txutils.widget.CleanableEditText;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  @UiThread
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target, View source) {
    this.target = target;

    target.cetPhone = Utils.findRequiredViewAsType(source, R.id.cet_phone, "field 'cetPhone'", CleanableEditText.class);
    target.cetCode = Utils.findRequiredViewAsType(source, R.id.cet_code, "field 'cetCode'", CleanableEditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    // Because target is cleared before the fields, a second call to unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cetPhone = null;
    target.cetCode = null;
    target.tvCode = null;
    target.tvTip = null;
    target.btnCommit = null;
  }
}
