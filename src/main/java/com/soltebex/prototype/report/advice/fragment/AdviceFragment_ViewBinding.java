/*
 * Binds the fragment's RecyclerView field to the view with that id under the given root, and
 * clears the field on unbind.
 */
package com.soltebex.prototype.report.advice.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.report.R;

public class AdviceFragment_ViewBinding implements Unbinder {
  private AdviceFragment target;

  @UiThread
  public AdviceFragment_ViewBinding(AdviceFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not a RecyclerView.
    target.rcvAdvice = Utils.findRequiredViewAsType(source, R.id.rcvAdvice, "field 'rcvAdvice'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdviceFragment target = this.target;
    // Unbinding twice throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvAdvice = null;
  }
}
