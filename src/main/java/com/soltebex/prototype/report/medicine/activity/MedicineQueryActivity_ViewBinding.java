/*
 * Binds MedicineQueryActivity's three view fields. The constructor looks each view up by id under
 * a root view and assigns it to the activity. unbind later nulls those fields and detaches from
 * the activity.
 */
package com.soltebex.prototype.report.medicine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.report.R;

public class MedicineQueryActivity_ViewBinding implements Unbinder {
  private MedicineQueryActivity target;

  @UiThread
  public MedicineQueryActivity_ViewBinding(MedicineQueryActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicineQueryActivity_ViewBinding(MedicineQueryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name goes into that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etNumber'", EditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicineQueryActivity target = this.target;
    // A second unbind call throws here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the bindings as gone before the fields are nulled.
    this.target = null;

    target.tvName = null;
    target.etNumber = null;
    target.btnSearch = null;
  }
}
