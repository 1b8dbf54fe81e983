/*
 * Connects LoginActivity's fields to views found by id, and forwards clicks on the login, register
 * and forget-password views to onClickEvent. The first constructor searches the window's decor
 * view; the second accepts any root view. unbind clears every bound field and listener, and may be
 * called only once.
 */
package com.soltebex.prototype.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.login.R;

/**
 * Binds LoginActivity's views. The social icons get no listener here because initView sets them.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can remove the click listeners set on these views.
   */
  private View btnLoginView;
  private View tvRegisterView;
  private View tvForgetPwdView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    // A required lookup: it fails with the given description if the layout has no view with this
    // id.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClickEvent'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // Clicks pass through ButterKnife's debouncing listener, then reach onClickEvent with the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'onClickEvent'");
    target.tvRegister = Utils.castView(view, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgetPwd, "field 'tvForgetPwd' and method 'onClickEvent'");
    target.tvForgetPwd = Utils.castView(view, R.id.tvForgetPwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.ivLoginWechat = Utils.findRequiredViewAsType(source, R.id.iv_login_wechat, "field 'ivLoginWechat'", ImageView.class);
    target.ivLoginQQ = Utils.findRequiredViewAsType(source, R.id.iv_login_qq, "field 'ivLoginQQ'", ImageView.class);
    target.ivLoginWeibo = Utils.findRequiredViewAsType(source, R.id.iv_login_weibo, "field 'ivLoginWeibo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call to unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.tvRegister = null;
    target.tvForgetPwd = null;
    target.ivLoginWechat = null;
    target.ivLoginQQ = null;
    target.ivLoginWeibo = null;

    // Listeners are detached so these views no longer hold references to the activity.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
  }
}
