/*
 * Wires MessageFragment's views with ButterKnife. The constructor finds the status-bar spacer, the
 * refresh layout, the list and the login hint in the inflated layout and stores them on the
 * fragment, then makes a tap on the hint call onLoginClick. unbind reverses this and may run only
 * once per binding.
 */
package com.soltebex.prototype.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  /**
   * Kept so unbind can detach the hint's click listener after the fragment's own field has been
   * cleared.
   */
  private View viewTvLoginHint;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout, and the quoted text names
    // the field in that error.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_hint, "field 'tvLoginHint' and method 'onLoginClick'");
    target.tvLoginHint = Utils.castView(view, R.id.tv_login_hint, "field 'tvLoginHint'", TextView.class);
    viewTvLoginHint = view;
    // The debouncing listener ignores further taps until the main thread has dispatched the
    // current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeStatusBar = null;
    target.srl = null;
    target.rv = null;
    target.tvLoginHint = null;

    viewTvLoginHint.setOnClickListener(null);
    viewTvLoginHint = null;
  }
}
