/*
 * Binds PersonalFragment's header views and menu entries with ButterKnife. The constructor stores
 * the toolbar, scroll view, cover image, avatar, name and edit icon on the fragment. It gives
 * seventeen tappable views a listener that forwards to the fragment's single onClick, which
 * branches on the view id. Each tappable view is also kept here so unbind can remove its listener,
 * and unbind must be called at most once.
 */
package com.soltebex.prototype.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.soltebex.prototype.R;
import com.soltebex.txutils_ui.scrollview.ObservableScrollView;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private PersonalFragment target;

  /**
   * One holder per tappable view, so unbind can detach each listener, including on views the
   * fragment keeps no field for.
   */
  private View viewTvName;

  private View viewIvEdit;

  private View viewIvSetting;

  private View viewIvCode;

  private View viewLlInfo;

  private View viewLlFeeMenzhen;

  private View viewLlFeeInHospital;

  private View viewTvExamine;

  private View viewTvCheck;

  private View viewTvPhysical;

  private View viewSivAppintmentRecord;

  private View viewSivDoctor;

  private View viewSivMedicineRecord;

  private View viewSivAdvice;

  private View viewSivFamily;

  private View viewSivCard;

  private View viewSivStep;

  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    // These four are looked up and cast in one step; a missing id or a wrong view type throws with
    // the quoted field name in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.fm_personal_toolbar, "field 'toolbar'", RelativeLayout.class);
    target.svPersonal = Utils.findRequiredViewAsType(source, R.id.sv_personal, "field 'svPersonal'", ObservableScrollView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.ivThumb, "field 'ivThumb'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", RoundedImageView.class);
    // tvName is both a field and a click target, so it is found once, cast into the fragment
    // field, then kept here and given a listener; ivEdit below follows the same pattern.
    view = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tvName, "field 'tvName'", TextView.class);
    viewTvName = view;
    // Every listener forwards to the same onClick, and the debouncing base class ignores further
    // taps until the main thread has dispatched the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEdit, "field 'ivEdit' and method 'onClick'");
    target.ivEdit = Utils.castView(view, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
    viewIvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining views are bound for clicks only. The fragment has no field for them, so this
    // class holds their only reference for unbind.
    view = Utils.findRequiredView(source, R.id.ivSetting, "method 'onClick'");
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCode, "method 'onClick'");
    viewIvCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llInfo, "method 'onClick'");
    viewLlInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFeeMenzhen, "method 'onClick'");
    viewLlFeeMenzhen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFeeInHospital, "method 'onClick'");
    viewLlFeeInHospital = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvExamine, "method 'onClick'");
    viewTvExamine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCheck, "method 'onClick'");
    viewTvCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPhysical, "method 'onClick'");
    viewTvPhysical = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id spelling sivAppintmentRecord has to match both the layout and the case in the
    // fragment's onClick for the tap to be routed.
    view = Utils.findRequiredView(source, R.id.sivAppintmentRecord, "method 'onClick'");
    viewSivAppintmentRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sivDoctor, "method 'onClick'");
    viewSivDoctor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sivMedicineRecord, "method 'onClick'");
    viewSivMedicineRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sivAdvice, "method 'onClick'");
    viewSivAdvice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sivFamily, "method 'onClick'");
    viewSivFamily = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sivCard, "method 'onClick'");
    viewSivCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sivStep, "method 'onClick'");
    viewSivStep = view;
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
    PersonalFragment target = this.target;
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.svPersonal = null;
    target.ivThumb = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.ivEdit = null;

    // Listeners are detached through the kept view references, which still point at the views even
    // though the fragment fields above are now null.
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewIvEdit.setOnClickListener(null);
    viewIvEdit = null;
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewIvCode.setOnClickListener(null);
    viewIvCode = null;
    viewLlInfo.setOnClickListener(null);
    viewLlInfo = null;
    viewLlFeeMenzhen.setOnClickListener(null);
    viewLlFeeMenzhen = null;
    viewLlFeeInHospital.setOnClickListener(null);
    viewLlFeeInHospital = null;
    viewTvExamine.setOnClickListener(null);
    viewTvExamine = null;
    viewTvCheck.setOnClickListener(null);
    viewTvCheck = null;
    viewTvPhysical.setOnClickListener(null);
    viewTvPhysical = null;
    viewSivAppintmentRecord.setOnClickListener(null);
    viewSivAppintmentRecord = null;
    viewSivDoctor.setOnClickListener(null);
    viewSivDoctor = null;
    viewSivMedicineRecord.setOnClickListener(null);
    viewSivMedicineRecord = null;
    viewSivAdvice.setOnClickListener(null);
    viewSivAdvice = null;
    viewSivFamily.setOnClickListener(null);
    viewSivFamily = null;
    viewSivCard.setOnClickListener(null);
    viewSivCard = null;
    viewSivStep.setOnClickListener(null);
    viewSivStep = null;
  }
}
