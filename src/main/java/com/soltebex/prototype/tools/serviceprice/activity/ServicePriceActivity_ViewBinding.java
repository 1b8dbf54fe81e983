/*
 * View binding for ServicePriceActivity. The constructor finds the needed views under a source
 * view and assigns titleNote, serviceName and serviceType. It also attaches debouncing click
 * listeners that forward clicks on the type, clear and search views to target.onClick. unbind
 * clears those fields and listeners, and it can run only once.
 */
package com.soltebex.prototype.tools.serviceprice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.tools.R;

public class ServicePriceActivity_ViewBinding implements Unbinder {
  private ServicePriceActivity target;

  private View viewServiceType;

  private View viewTitleNoteClear;

  private View viewServiceSearch;

  @UiThread
  public ServicePriceActivity_ViewBinding(ServicePriceActivity target) {
    // Uses the window's decor view as the root, so views from anywhere in the activity layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServicePriceActivity_ViewBinding(final ServicePriceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted text names the field in that error message.
    target.titleNote = Utils.findRequiredViewAsType(source, R.id.title_note, "field 'titleNote'", RelativeLayout.class);
    target.serviceName = Utils.findRequiredViewAsType(source, R.id.service_name, "field 'serviceName'", EditText.class);
    // service_type is both a bound field and a click source, so it is looked up once, cast for the
    // field, and given a listener.
    view = Utils.findRequiredView(source, R.id.service_type, "field 'serviceType' and method 'onClick'");
    target.serviceType = Utils.castView(view, R.id.service_type, "field 'serviceType'", TextView.class);
    viewServiceType = view;
    // DebouncingOnClickListener drops a click that follows another one too closely, so a double
    // tap cannot start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_note_clear, "method 'onClick'");
    viewTitleNoteClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_search, "method 'onClick'");
    viewServiceSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ServicePriceActivity target = this.target;
    // Nulling target on the first call makes any later call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNote = null;
    target.serviceName = null;
    target.serviceType = null;

    // Removing the listeners stops clicks from reaching the activity after unbinding.
    viewServiceType.setOnClickListener(null);
    viewServiceType = null;
    viewTitleNoteClear.setOnClickListener(null);
    viewTitleNoteClear = null;
    viewServiceSearch.setOnClickListener(null);
    viewServiceSearch = null;
  }
}
