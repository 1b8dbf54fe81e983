/*
 * ButterKnife binding for MedicalQueryActivity. The constructor looks up three views and the clear
 * button in the source view and writes them into the activity's fields, and unbind reverses that.
 * The one-argument constructor uses the window's decor view as the source.
 */
package com.soltebex.prototype.tools.medicineprice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.tools.R;

public class MedicalQueryActivity_ViewBinding implements Unbinder {
  private MedicalQueryActivity target;

  private View titleNoteClearView;

  @UiThread
  public MedicalQueryActivity_ViewBinding(MedicalQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalQueryActivity_ViewBinding(final MedicalQueryActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls fail at once if an id is absent from the layout, naming the field or
    // method in the message.
    target.titleNote = Utils.findRequiredViewAsType(source, R.id.title_note, "field 'titleNote'", RelativeLayout.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", Button.class);
    view = Utils.findRequiredView(source, R.id.title_note_clear, "method 'onClick'");
    titleNoteClearView = view;
    // The debouncing listener drops clicks that arrive too close together before it calls onClick.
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
    MedicalQueryActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNote = null;
    target.edtName = null;
    target.btnSearch = null;

    titleNoteClearView.setOnClickListener(null);
    titleNoteClearView = null;
  }
}
