/*
 * Binds the WebView with id wvDeptIntro from a DeptIntroActivity's layout into its field, and
 * clears it again in unbind. The one-argument constructor searches the window's decor view. unbind
 * may run only once: it nulls the stored target, so a second call finds nothing and throws
 * IllegalStateException.
 */
package com.soltebex.prototype.appointment.dept.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.appointment.R;

public class DeptIntroActivity_ViewBinding implements Unbinder {
  private DeptIntroActivity target;

  @UiThread
  public DeptIntroActivity_ViewBinding(DeptIntroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeptIntroActivity_ViewBinding(DeptIntroActivity target, View source) {
    this.target = target;

    target.wvDeptIntro = Utils.findRequiredViewAsType(source, R.id.wvDeptIntro, "field 'wvDeptIntro'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeptIntroActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvDeptIntro = null;
  }
}
