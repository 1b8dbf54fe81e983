/*
 * Connects PersonalInfoActivity's eight SettingItemView fields to views in its layout and sends
 * clicks on seven of them to the activity's onClick(View). The constructor looks up each view
 * under the given root. It also keeps each clickable view in its own field so that unbind can
 * detach the listener later. unbind may run only once; after it, the activity's view fields are
 * null.
 */
package com.soltebex.prototype.person.personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.person.R;
import com.soltebex.txutils_ui.setting.SettingItemView;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  /**
   * Kept so that unbind can still reach the views after it has nulled the target's fields.
   */
  private View avatarView;
  private View nickView;
  private View certificationView;
  private View phoneView;
  private View wechatView;
  private View qqView;
  private View weiboView;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is absent, and
    // castView throws if the view is not a SettingItemView.
    view = Utils.findRequiredView(source, R.id.sivAvatar, "field 'sivAvatar' and method 'onClick'");
    target.sivAvatar = Utils.castView(view, R.id.sivAvatar, "field 'sivAvatar'", SettingItemView.class);
    avatarView = view;
    // The debouncing listener drops a rapid repeat tap. Every row calls the same onClick, which
    // tells the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sivNick, "field 'sivNick' and method 'onClick'");
    target.sivNick = Utils.castView(view, R.id.sivNick, "field 'sivNick'", SettingItemView.class);
    nickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sivCertification, "field 'sivCertification' and method 'onClick'");
    target.sivCertification = Utils.castView(view, R.id.sivCertification, "field 'sivCertification'", SettingItemView.class);
    certificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The sex row is bound only as a field, with no listener, so it needs no saved click view.
    target.sivSex = Utils.findRequiredViewAsType(source, R.id.sivSex, "field 'sivSex'", SettingItemView.class);
    view = Utils.findRequiredView(source, R.id.sivPhone, "field 'sivPhone' and method 'onClick'");
    target.sivPhone = Utils.castView(view, R.id.sivPhone, "field 'sivPhone'", SettingItemView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_wechat, "field 'sivWechat' and method 'onClick'");
    target.sivWechat = Utils.castView(view, R.id.siv_wechat, "field 'sivWechat'", SettingItemView.class);
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_qq, "field 'sivQq' and method 'onClick'");
    target.sivQq = Utils.castView(view, R.id.siv_qq, "field 'sivQq'", SettingItemView.class);
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_weibo, "field 'sivWeibo' and method 'onClick'");
    target.sivWeibo = Utils.castView(view, R.id.siv_weibo, "field 'sivWeibo'", SettingItemView.class);
    weiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sivAvatar = null;
    target.sivNick = null;
    target.sivCertification = null;
    target.sivSex = null;
    target.sivPhone = null;
    target.sivWechat = null;
    target.sivQq = null;
    target.sivWeibo = null;

    // Clearing the listeners stops the views from keeping the activity reachable through the
    // anonymous click classes.
    avatarView.setOnClickListener(null);
    avatarView = null;
    nickView.setOnClickListener(null);
    nickView = null;
    certificationView.setOnClickListener(null);
    certificationView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    weiboView.setOnClickListener(null);
    weiboView = null;
  }
}
