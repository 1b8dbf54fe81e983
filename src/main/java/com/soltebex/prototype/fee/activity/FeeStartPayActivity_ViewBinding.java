/*
 * Connects a FeeStartPayActivity to its payment views through ButterKnife. It looks up three
 * CheckBox views and an Anticlockwise view by id, stores them in the activity's fields, and sends
 * clicks on the three check boxes and three more views to the activity's onClick(View). Each
 * clickable view is also kept here so that unbind can detach its listener. The constructor binds
 * once, and unbind tears the binding down once; a second unbind throws.
 */
package com.soltebex.prototype.fee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.fee.R;
import com.soltebex.prototype.fee.view.Anticlockwise;

public class FeeStartPayActivity_ViewBinding implements Unbinder {
  /**
   * A non-null target means the binding is live, and unbind uses this field to tell whether it has
   * already run.
   */
  private FeeStartPayActivity target;

  private View viewCbWeChat;

  private View viewCbBank;

  private View viewCbAli;

  private View viewLlWeChat;

  private View viewLlBank;

  private View viewLlAli;

  @UiThread
  public FeeStartPayActivity_ViewBinding(FeeStartPayActivity target) {
    // Uses the activity's decor view as the lookup root, so the layout must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeeStartPayActivity_ViewBinding(final FeeStartPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing. The same view is
    // then cast into the cbWeChat field and used as a click source.
    view = Utils.findRequiredView(source, R.id.cbWeChat, "field 'cbWeChat' and method 'onClick'");
    target.cbWeChat = Utils.castView(view, R.id.cbWeChat, "field 'cbWeChat'", CheckBox.class);
    viewCbWeChat = view;
    // DebouncingOnClickListener drops a click that comes too soon after another. Every listener
    // passes the clicked view, so the activity's onClick(View) tells the six sources apart by
    // their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbBank, "field 'cbBank' and method 'onClick'");
    target.cbBank = Utils.castView(view, R.id.cbBank, "field 'cbBank'", CheckBox.class);
    viewCbBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbAli, "field 'cbAli' and method 'onClick'");
    target.cbAli = Utils.castView(view, R.id.cbAli, "field 'cbAli'", CheckBox.class);
    viewCbAli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // cmTime is bound only as a field and gets no listener, so unbind clears its field but has no
    // listener to remove.
    target.cmTime = Utils.findRequiredViewAsType(source, R.id.cmTime, "field 'cmTime'", Anticlockwise.class);
    // llWeChat, llBank and llAli are bound for clicks only. No activity field holds them, so these
    // view fields are the only references unbind can use.
    view = Utils.findRequiredView(source, R.id.llWeChat, "method 'onClick'");
    viewLlWeChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBank, "method 'onClick'");
    viewLlBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAli, "method 'onClick'");
    viewLlAli = view;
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
    // Clearing target before anything else makes a second call hit the null check and throw,
    // instead of touching views that were already released.
    FeeStartPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbWeChat = null;
    target.cbBank = null;
    target.cbAli = null;
    target.cmTime = null;

    // Each listener is removed before its view reference is dropped, because the anonymous
    // listeners hold the activity.
    viewCbWeChat.setOnClickListener(null);
    viewCbWeChat = null;
    viewCbBank.setOnClickListener(null);
    viewCbBank = null;
    viewCbAli.setOnClickListener(null);
    viewCbAli = null;
    viewLlWeChat.setOnClickListener(null);
    viewLlWeChat = null;
    viewLlBank.setOnClickListener(null);
    viewLlBank = null;
    viewLlAli.setOnClickListener(null);
    viewLlAli = null;
  }
}
