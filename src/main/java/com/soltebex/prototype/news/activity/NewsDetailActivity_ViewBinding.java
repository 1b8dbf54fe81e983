/*
 * Binds the detail screen's views for Butter Knife: the constructor finds each required view in
 * the source view and assigns it to the activity's fields, failing if one is missing or of the
 * wrong type. The share and back buttons get debounced listeners that forward to the activity's
 * onClick, and both views are kept so unbind can detach those listeners. The one-argument
 * constructor searches the window's decor view. unbind nulls the fields and listeners and refuses
 * a second call.
 */
package com.soltebex.prototype.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.news.R;
import com.youku.player.base.YoukuPlayerView;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  /**
   * Kept only so unbind can remove the share listener, and likewise backView below for the back
   * button.
   */
  private View shareView;

  private View backView;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.rlToolbar, "field 'toolBar'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The share view is both a field and a click target, so it is found untyped first and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wvContent, "field 'wvContent'", WebView.class);
    target.tvAttach = Utils.findRequiredViewAsType(source, R.id.tvAttach, "field 'tvAttach'", TextView.class);
    target.rcvAttach = Utils.findRequiredViewAsType(source, R.id.rcvAttach, "field 'rcvAttach'", RecyclerView.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'playerView'", YoukuPlayerView.class);
    // The back button has no field. It is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    backView = view;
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
    NewsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw, instead of nulling
    // everything a second time.
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.tvTime = null;
    target.wvContent = null;
    target.tvAttach = null;
    target.rcvAttach = null;
    target.playerView = null;

    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
