/*
 * Binds the physical-detail activity's views into its fields and routes clicks on three radio
 * buttons to the activity's single onViewClicked method. The two-argument constructor does every
 * lookup. Each required lookup fails at once if the id is missing or the view has the wrong type.
 * The three clickable views are also kept in private fields so that unbind can detach their
 * listeners after the activity's fields are cleared. unbind may run only once per instance.
 */
package com.soltebex.prototype.report.physical.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.report.R;

public class PhysicalDetailActivity_ViewBinding implements Unbinder {
  private PhysicalDetailActivity target;

  /**
   * Held only so that unbind can remove this view's click listener; the public field on target is
   * nulled separately.
   */
  private View viewPhysicalDetail;

  private View viewPhysicalResult;

  private View viewPhysicalSuggestion;

  @UiThread
  public PhysicalDetailActivity_ViewBinding(PhysicalDetailActivity target) {
    // Searches from the window's decor view, so the whole content of the activity is covered; the
    // layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhysicalDetailActivity_ViewBinding(final PhysicalDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvUnitNum = Utils.findRequiredViewAsType(source, R.id.tvUnitNum, "field 'tvUnitNum'", TextView.class);
    target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tvUnitName, "field 'tvUnitName'", TextView.class);
    target.tvPhysicalNum = Utils.findRequiredViewAsType(source, R.id.tvPhysicalNum, "field 'tvPhysicalNum'", TextView.class);
    target.tvPhysicalDate = Utils.findRequiredViewAsType(source, R.id.tvPhysicalDate, "field 'tvPhysicalDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tvCardNum, "field 'tvCardNum'", TextView.class);
    target.tlCate = Utils.findRequiredViewAsType(source, R.id.tlCate, "field 'tlCate'", SlidingTabLayout.class);
    target.vpDetail = Utils.findRequiredViewAsType(source, R.id.vpDetail, "field 'vpDetail'", ViewPager.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'tvEmpty'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    // The description string names both the field and the handler method, and it appears in the
    // failure message when the view is absent.
    view = Utils.findRequiredView(source, R.id.tv_physical_detail, "field 'tvPhysicalDetail' and method 'onViewClicked'");
    target.tvPhysicalDetail = Utils.castView(view, R.id.tv_physical_detail, "field 'tvPhysicalDetail'", RadioButton.class);
    viewPhysicalDetail = view;
    // Butterknife's debouncing listener collapses rapid repeated taps into one doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three buttons call the same handler with the tapped view, so onViewClicked must tell
        // them apart by that view.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_physical_result, "field 'tvPhysicalResult' and method 'onViewClicked'");
    target.tvPhysicalResult = Utils.castView(view, R.id.tv_physical_result, "field 'tvPhysicalResult'", RadioButton.class);
    viewPhysicalResult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_physical_suggestion, "field 'tvPhysicalSuggestion' and method 'onViewClicked'");
    target.tvPhysicalSuggestion = Utils.castView(view, R.id.tv_physical_suggestion, "field 'tvPhysicalSuggestion'", RadioButton.class);
    viewPhysicalSuggestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhysicalDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a second unbind hits the check above and throws
    // instead of nulling the fields again.
    this.target = null;

    target.tvUnitNum = null;
    target.tvUnitName = null;
    target.tvPhysicalNum = null;
    target.tvPhysicalDate = null;
    target.tvName = null;
    target.tvCardNum = null;
    target.tlCate = null;
    target.vpDetail = null;
    target.tvEmpty = null;
    target.llContent = null;
    target.tvPhysicalDetail = null;
    target.tvPhysicalResult = null;
    target.tvPhysicalSuggestion = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    viewPhysicalDetail.setOnClickListener(null);
    viewPhysicalDetail = null;
    viewPhysicalResult.setOnClickListener(null);
    viewPhysicalResult = null;
    viewPhysicalSuggestion.setOnClickListener(null);
    viewPhysicalSuggestion = null;
  }
}
