/*
 * Connects TriageActivity's annotated fields and its click handler to the views in its layout, and
 * detaches them again. The constructor looks up six views into the activity's fields. It also
 * gives ten views a debouncing click listener, each forwarding to TriageActivity.onClick, which
 * tells them apart by view id. Every clicked view is kept in a field here so that unbind can
 * remove its listener. unbind may run only once.
 */
package com.soltebex.prototype.tools.triage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.tools.R;

public class TriageActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null target marks the bindings as already released.
   */
  private TriageActivity target;

  /**
   * Kept only so that unbind can remove the listener. The gender icon is the one view that is both
   * a field and a click source.
   */
  private View genderView;

  private View headView;

  private View brainView;

  private View eyeView;

  private View throatView;

  private View noseView;

  private View earView;

  private View mouthView;

  private View faceView;

  private View turnView;

  @UiThread
  public TriageActivity_ViewBinding(TriageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TriageActivity_ViewBinding(final TriageActivity target, View source) {
    this.target = target;

    // The required lookups throw if a view is missing or has the wrong type. The description
    // string names the field or method in that error.
    target.ivPerson = Utils.findRequiredViewAsType(source, R.id.iv_person, "field 'ivPerson'", ImageView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    View view;
    // iv_gender is looked up once and then used both as the ivGender field, through castView, and
    // as a click source.
    view = Utils.findRequiredView(source, R.id.iv_gender, "field 'ivGender' and method 'onClick'");
    target.ivGender = Utils.castView(view, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    genderView = view;
    // The debouncing listener ignores rapid repeat clicks and passes each accepted click to the
    // activity's single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.ivCloseTip = Utils.findRequiredViewAsType(source, R.id.iv_close_tip, "field 'ivCloseTip'", ImageView.class);
    // Each head panel part button forwards to the same onClick, which maps the view id to a part
    // name.
    view = Utils.findRequiredView(source, R.id.tv_head, "method 'onClick'");
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brain, "method 'onClick'");
    brainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_eye, "method 'onClick'");
    eyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_throat, "method 'onClick'");
    throatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nose, "method 'onClick'");
    noseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ear, "method 'onClick'");
    earView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mouse, "method 'onClick'");
    mouthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_face, "method 'onClick'");
    faceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The turn button flips between front and back through the same onClick.
    view = Utils.findRequiredView(source, R.id.turn, "method 'onClick'");
    turnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TriageActivity target = this.target;
    // A second unbind fails here instead of reaching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind hit the check above.
    this.target = null;

    // Releases the activity's view references so they are not used after unbind.
    target.ivPerson = null;
    target.ivBackground = null;
    target.ivGender = null;
    target.llHead = null;
    target.llTip = null;
    target.ivCloseTip = null;

    // Removing each listener drops its reference to the target; then the field is cleared.
    genderView.setOnClickListener(null);
    genderView = null;
    headView.setOnClickListener(null);
    headView = null;
    brainView.setOnClickListener(null);
    brainView = null;
    eyeView.setOnClickListener(null);
    eyeView = null;
    throatView.setOnClickListener(null);
    throatView = null;
    noseView.setOnClickListener(null);
    noseView = null;
    earView.setOnClickListener(null);
    earView = null;
    mouthView.setOnClickListener(null);
    mouthView = null;
    faceView.setOnClickListener(null);
    faceView = null;
    turnView.setOnClickListener(null);
    turnView = null;
  }
}
