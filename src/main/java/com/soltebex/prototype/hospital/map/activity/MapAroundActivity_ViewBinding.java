/*
 * Generated view binding for MapAroundActivity: the constructor looks up the layout's views by id,
 * stores them into the activity's bound fields and attaches click listeners to the four category
 * buttons, each forwarding to target.onClick. unbind clears those fields and detaches the
 * listeners, and can run only once per binding.
 */
package com.soltebex.prototype.hospital.map.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.soltebex.prototype.hospital.R;

public class MapAroundActivity_ViewBinding implements Unbinder {
  private MapAroundActivity target;

  private View viewAroundPark;

  private View viewAroundPharmacy;

  private View viewAroundBank;

  private View viewAroundGasStation;

  /**
   * Each required lookup fails with the quoted field or method name if the view is missing or of
   * the wrong type.
   */
  public MapAroundActivity_ViewBinding(final MapAroundActivity target, View source) {
    this.target = target;

    View view;
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapview'", MapView.class);
    target.mPoiDetail = Utils.findRequiredViewAsType(source, R.id.poi_detail, "field 'mPoiDetail'", LinearLayout.class);
    target.mPoiName = Utils.findRequiredViewAsType(source, R.id.poi_name, "field 'mPoiName'", TextView.class);
    target.mPoiAddress = Utils.findRequiredViewAsType(source, R.id.poi_address, "field 'mPoiAddress'", TextView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.llType, "field 'llType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.around_park, "method 'onClick'");
    viewAroundPark = view;
    // The debouncing listener drops a click that arrives too soon after another, so a quick double
    // tap starts only one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.around_pharmacy, "method 'onClick'");
    viewAroundPharmacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.around_bank, "method 'onClick'");
    viewAroundBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.around_gas_station, "method 'onClick'");
    viewAroundGasStation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MapAroundActivity target = this.target;
    // A second unbind call fails here because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapview = null;
    target.mPoiDetail = null;
    target.mPoiName = null;
    target.mPoiAddress = null;
    target.llType = null;

    // The four button views are kept in fields only so their listeners can be removed here.
    viewAroundPark.setOnClickListener(null);
    viewAroundPark = null;
    viewAroundPharmacy.setOnClickListener(null);
    viewAroundPharmacy = null;
    viewAroundBank.setOnClickListener(null);
    viewAroundBank = null;
    viewAroundGasStation.setOnClickListener(null);
    viewAroundGasStation = null;
  }
}
