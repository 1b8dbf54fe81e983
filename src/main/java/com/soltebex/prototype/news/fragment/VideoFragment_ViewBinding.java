/*
 * Links VideoFragment's four view fields to views found by id in the inflated layout, and unbind
 * clears them again. The object keeps the fragment only until unbind, and a second unbind fails.
 */
package com.soltebex.prototype.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.news.R;
import com.daimajia.slider.library.SliderLayout;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  @UiThread
  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and be of the given type; the quoted field name goes
    // into the error when it does not.
    target.slVideo = Utils.findRequiredViewAsType(source, R.id.slVideo, "field 'slVideo'", SliderLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvClick = Utils.findRequiredViewAsType(source, R.id.tvClick, "field 'tvClick'", TextView.class);
    target.rcvVideos = Utils.findRequiredViewAsType(source, R.id.rcvVideos, "field 'rcvVideos'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragment target = this.target;
    // A second unbind throws here instead of passing without notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is let go before its fields are cleared, so this binding no longer holds the
    // fragment.
    this.target = null;

    target.slVideo = null;
    target.tvTime = null;
    target.tvClick = null;
    target.rcvVideos = null;
  }
}
