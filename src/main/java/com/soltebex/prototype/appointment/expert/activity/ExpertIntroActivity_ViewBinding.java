/*
 * Binds ExpertIntroActivity's four view fields from a source view, taking tv_expert_intro as
 * optional and the rest as required. unbind clears them, and calling it twice throws
 * IllegalStateException.
 */
package com.soltebex.prototype.appointment.expert.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.soltebex.prototype.appointment.R;

public class ExpertIntroActivity_ViewBinding implements Unbinder {
  private ExpertIntroActivity target;

  @UiThread
  public ExpertIntroActivity_ViewBinding(ExpertIntroActivity target) {
    // Uses the window's decor view, so the content view must already be set when this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertIntroActivity_ViewBinding(ExpertIntroActivity target, View source) {
    this.target = target;

    // An optional lookup returns null when the layout lacks the view, instead of throwing as the
    // required lookups below do.
    target.tvExpertIntro = Utils.findOptionalViewAsType(source, R.id.tv_expert_intro, "field 'tvExpertIntro'", TextView.class);
    target.ivIntroAvatar = Utils.findRequiredViewAsType(source, R.id.ivIntroAvatar, "field 'ivIntroAvatar'", RoundedImageView.class);
    target.tvIntroName = Utils.findRequiredViewAsType(source, R.id.tvIntroName, "field 'tvIntroName'", TextView.class);
    target.tvIntroTitle = Utils.findRequiredViewAsType(source, R.id.tvIntroTitle, "field 'tvIntroTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertIntroActivity target = this.target;
    // A null target means the bindings were already cleared, which turns a double unbind into an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExpertIntro = null;
    target.ivIntroAvatar = null;
    target.tvIntroName = null;
    target.tvIntroTitle = null;
  }
}
