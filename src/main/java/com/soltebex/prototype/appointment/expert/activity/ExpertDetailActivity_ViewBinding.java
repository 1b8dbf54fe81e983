/*
 * Binds ExpertDetailActivity's annotated view fields by looking up each id in a source view. It
 * also sends clicks on tvRegister to the activity's onClick through a debouncing listener. The
 * one-argument constructor uses the window's decor view as the source. Required lookups throw when
 * a view is missing or has the wrong type, while ivAvatar is optional and may be left null. unbind
 * clears every bound field and the click listener, and a second call throws IllegalStateException.
 */
package com.soltebex.prototype.appointment.expert.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.appointment.R;

public class ExpertDetailActivity_ViewBinding implements Unbinder {
  private ExpertDetailActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View viewRegister;

  @UiThread
  public ExpertDetailActivity_ViewBinding(ExpertDetailActivity target) {
    // Binding from the decor view means setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertDetailActivity_ViewBinding(final ExpertDetailActivity target, View source) {
    this.target = target;

    // The optional lookup leaves ivAvatar null when the layout has no such view, instead of
    // failing.
    target.ivAvatar = Utils.findOptionalViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.cbLove = Utils.findRequiredViewAsType(source, R.id.cbLove, "field 'cbLove'", CheckBox.class);
    target.wvIntro = Utils.findRequiredViewAsType(source, R.id.wvIntro, "field 'wvIntro'", WebView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvLove = Utils.findRequiredViewAsType(source, R.id.tvLove, "field 'tvLove'", TextView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", LinearLayout.class);
    target.svExpertDetail = Utils.findRequiredViewAsType(source, R.id.svExpertDetail, "field 'svExpertDetail'", NestedScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.rcvNews = Utils.findRequiredViewAsType(source, R.id.rcvNews, "field 'rcvNews'", RecyclerView.class);
    target.tvTeachTitle = Utils.findRequiredViewAsType(source, R.id.tvTeachTitle, "field 'tvTeachTitle'", TextView.class);
    // The appointment field is bound to the appointment_linearlayout id, whose name differs from
    // the field name.
    target.appointment=Utils.findRequiredViewAsType(source,R.id.appointment_linearlayout, "field 'appointment'", LinearLayout.class);
    // The "method 'onClick'" text only describes the binding in the error raised if tvRegister is
    // missing.
    viewRegister = Utils.findRequiredView(source, R.id.tvRegister, "method 'onClick'");
    // The debouncing listener drops rapid repeat clicks, so one tap does not open booking twice.
    viewRegister.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertDetailActivity target = this.target;
    // The target reference doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means any later unbind call hits the guard above.
    this.target = null;

    target.ivAvatar = null;
    target.ivBack = null;
    target.cbLove = null;
    target.wvIntro = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvLove = null;
    target.ivThumb = null;
    target.svExpertDetail = null;
    target.toolbar = null;
    target.rcvNews = null;
    target.tvTeachTitle = null;
    target.appointment = null;

    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
