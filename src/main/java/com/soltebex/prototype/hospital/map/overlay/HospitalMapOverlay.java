/*
 * Places a fixed clinic location on an AMap 2D map and draws a route near it. The constructor does
 * three things. It adds a red, titled, non-draggable marker without a position, starts an
 * asynchronous reverse geocode of the stored point within a 200 metre radius, and draws a dotted
 * blue outline. The reply arrives later in onRegeocodeSearched. Only then, on success, is the
 * marker moved to the point and its info window opened, and the camera animated there at zoom
 * level 15.
 */
package com.soltebex.prototype.hospital.map.overlay;

import android.app.Activity;
import android.graphics.Color;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.soltebex.prototype.hospital.HospitalLocation;
import com.soltebex.prototype.hospital.map.toast.MapUtils;

public class HospitalMapOverlay implements GeocodeSearch.OnGeocodeSearchListener {
    private AMap map;
    private GeocodeSearch geocodeSearch;
    private Marker marker;
    /**
     * Built from the first two entries of HospitalLocation.HOSPITAL_LOCATION, taken as latitude
     * then longitude. getLocation returns this same object.
     */
    private LatLonPoint location = new LatLonPoint(HospitalLocation.HOSPITAL_LOCATION[0], HospitalLocation.HOSPITAL_LOCATION[1]);

    public HospitalMapOverlay(Activity activity, MapView amapView) {
        map = amapView.getMap();
        geocodeSearch = new GeocodeSearch(activity);
        // The listener is registered before the query is sent, so the asynchronous reply reaches
        // onRegeocodeSearched.
        geocodeSearch.setOnGeocodeSearchListener(this);
        // No position is given here, so the marker gets a place only after a successful reverse
        // geocode.
        marker = map.addMarker(
                new MarkerOptions()
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
                        .title("示例诊疗中心")
                        .draggable(false));
        RegeocodeQuery query = new RegeocodeQuery(location, 200f, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
        // Runs synchronously, so the route appears before the geocode reply arrives.
        drawRoute(map);
    }

    // 逆地理编码数据回调
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Only rCode 1000 counts as success. Any other code, or an empty address, leaves the camera
        // and the marker untouched.
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                // Camera and marker both use the stored location converted through
                // MapUtils.toLatLng, not a point taken from the geocode result.
                map.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                                MapUtils.toLatLng(location), 15));
                marker.setPosition(
                        MapUtils.toLatLng(HospitalMapOverlay.this.location));
                marker.showInfoWindow();
            }
        }
    }

    // 地理编码数据回调
    @Override
    public void onGeocodeSearched(GeocodeResult result, int i) {
    }

    // 获取医院坐标
    public LatLonPoint getLocation() {
        return location;
    }

    // 绘制路线
    public void drawRoute(AMap map) {
        // Nine latitude/longitude pairs. The last repeats the first, so the drawn line closes into
        // a loop.
        double[][] points = new double[][]{
                {32.05789, 118.781699},
                {32.058167, 118.781753},
                {32.058108, 118.782129},
                {32.058203, 118.782451},
                {32.0584, 118.782698},
                {32.058412, 118.783674},
                {32.053984, 118.783953},
                {32.053916, 118.782708},
                {32.05789, 118.781699}
        };
        PolylineOptions polylineOptions = new PolylineOptions();
        // Each pair becomes a LatLng in array order, with index 0 as latitude and index 1 as
        // longitude.
        for (int i = 0; i < points.length; i++) {
            polylineOptions.add(new LatLng(points[i][0], points[i][1]));
        }
        // A blue, 2-wide dotted line that is added to the map passed in, not necessarily the
        // field.
        polylineOptions.color(Color.BLUE);
        polylineOptions.width(2);
        polylineOptions.setDottedLine(true);
        map.addPolyline(polylineOptions);
    }
}
