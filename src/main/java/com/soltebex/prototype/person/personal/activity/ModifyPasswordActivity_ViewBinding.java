/*
 * Connects ModifyPasswordActivity's three password fields to their views. The constructor looks up
 * each id under a root view and casts it to CleanableEditText, and unbind clears the fields again.
 * The single-argument form uses the window's decor view as that root, so the content view must
 * already be set.
 */
package com.soltebex.prototype.person.personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.person.R;
import com.soltebex.txutils.widget.CleanableEditText;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target, View source) {
    this.target = target;

    target.etOld = Utils.findRequiredViewAsType(source, R.id.etOld, "field 'etOld'", CleanableEditText.class);
    target.etNew = Utils.findRequiredViewAsType(source, R.id.etNew, "field 'etNew'", CleanableEditText.class);
    target.etConfirm = Utils.findRequiredViewAsType(source, R.id.etConfirm, "field 'etConfirm'", CleanableEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOld = null;
    target.etNew = null;
    target.etConfirm = null;
  }
}
