/*
 * Shows the configured hospitals as markers on an AMap 2D map, tracks the device location, and
 * plans bus, driving or walking routes from that location to the chosen hospital. initView loads
 * the hospital list, places the markers and asks for location permission. initData registers this
 * activity as the map's location source, so activate starts a location client whose fixes fill
 * currentLocation. Clicking a mode button sets routeMode and calls searchRoute, which needs both a
 * network connection and a location fix before it starts an asynchronous query; the query's
 * callback clears the map and either draws the first path or fills the bus result list.
 * selectedIndex, set from the hospital picker, picks the destination for every search, and
 * routeMode lets a new pick rerun the last mode and lets a back press leave the bus list first.
 */
package com.soltebex.prototype.hospital.map.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.maps2d.overlay.DrivingRouteOverlay;
import com.amap.api.maps2d.overlay.WalkRouteOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.soltebex.prototype.hospital.R;
import com.soltebex.prototype.hospital.data.MapRouteLoader;
import com.soltebex.prototype.hospital.map.adapter.BusRouteAdapter;
import com.soltebex.prototype.hospital.map.toast.MapUtils;
import com.soltebex.prototype.hospital.map.toast.ToastUtils;
import com.soltebex.prototype.hospital.map.model.Map;
import com.soltebex.txutils.activity.base.BaseTxTitleActivity;
import com.soltebex.txutils.TxSdk;
import com.soltebex.txutils.util.NetworkUtils;
import com.soltebex.txutils.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 地图导航
 */
public class MapRouteActivity extends BaseTxTitleActivity implements View.OnClickListener, AMapLocationListener,
        LocationSource, RouteSearch.OnRouteSearchListener, OnItemClickListener,
        EasyPermissions.PermissionCallbacks {

    /**
     * Fill colour of the location accuracy circle; an alpha of 10 out of 255 makes it an almost
     * transparent blue.
     */
    private static final int locationFillColor = Color.argb(10, 0, 0, 180);

    /**
     * Border colour of the accuracy circle; an alpha of 180 makes it far more opaque than the
     * fill.
     */
    private static final int locationStrokeColor = Color.argb(180, 3, 145, 255);

    private MapView mapView;

    private LinearLayout busButton;

    private LinearLayout carButton;

    private LinearLayout stepButton;

    /**
     * Callback the map hands over in activate; it is null after deactivate, which makes
     * onLocationChanged ignore fixes.
     */
    private OnLocationChangedListener locationChangedListener;

    private AMapLocationClient locationClient;

    /**
     * Latest successful location fix; it stays null until the first fix arrives, and searchRoute
     * refuses to run while it is null.
     */
    private LatLonPoint currentLocation;

    private AMapLocationClientOption locationOption;

    private AlertView actionSheet;

    private LinearLayout busResultLayout;

    private ListView busResultList;

    private BusRouteResult busRouteResult;

    private TextView firstLineText;

    private TextView secondLineText;

    private TextView detailText;

    private RelativeLayout bottomLayout;

    private AMap aMap;

    private RouteSearch routeSearch;

    private ProgressDialog progressDialog;

    /**
     * Route mode codes stored in routeMode and passed to searchRoute; a routeMode of 0 means no
     * mode button has been pressed yet.
     */
    private final int busMode = 1;

    private final int carMode = 2;

    private final int stepMode = 3;

    private final int crossCityBusMode = 4;

    /**
     * Last mode button pressed; onItemClick and goBackToMap branch on it.
     */
    private int routeMode = 0;

    /**
     * Index into hospitals of the destination; it starts at the first hospital and changes only
     * through the picker.
     */
    private int selectedIndex = 0;

    private boolean networkAvailable = true;

    /**
     * Hospital entries loaded in initView; markers, picker items and route end points all index
     * this list.
     */
    private List<Map> hospitals = new ArrayList<>();

    /**
     * 设置标题
     */
    @Override
    protected String getTitleText() {
        return getString(R.string.hospital_title_map);
    }

    /**
     * 设置布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.hospital_activity_map;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initView() {
        // Loaded first because showHospitalMarkers below reads it, including its first entry for
        // the camera.
        hospitals = MapRouteLoader.getMaps(this);
        busButton = findViewById(R.id.map_bus);
        busButton.setOnClickListener(this);
        carButton = findViewById(R.id.map_car);
        carButton.setOnClickListener(this);
        stepButton = findViewById(R.id.map_step);
        stepButton.setOnClickListener(this);
        mapView = findViewById(R.id.mapView);
        bottomLayout = findViewById(R.id.bottom_layout);
        busResultLayout = findViewById(R.id.bus_result);
        firstLineText = findViewById(R.id.firstline);
        secondLineText = findViewById(R.id.secondline);
        detailText = findViewById(R.id.tv_detail);
        busResultList = findViewById(R.id.bus_result_list);
        // The map is obtained here so markers can be added before initData runs; initData repeats
        // the same null check.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        showHospitalMarkers();
        // With both location permissions already granted the route search is created at once;
        // otherwise it is created in onPermissionsGranted or after returning from the settings
        // screen.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            setupMap();
        } else {
            // Request code 140 is used only here; EasyPermissions routes the answer to
            // onPermissionsGranted or onPermissionsDenied.
            EasyPermissions.requestPermissions(this, "地图导航，请允许访问定位权限!", 140,
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * Shared entry point for every path that ends with location permission granted.
     */
    private void setupMap() {
        initRouteSearch();
    }

    /**
     * 监听事件
     */
    @Override
    public void initData() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // Registering this activity as the location source makes the map call activate once
        // my-location is enabled two lines below, which starts the location client.
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
        setMyLocationStyle();
        // The picker appears only when there is a choice; with a single hospital selectedIndex
        // stays 0.
        if (hospitals.size() > 1) {
            showHospitalPicker();
        }
    }

    @Override
    protected void onTitleBackPressed() {
        // The title back button first closes the bus result list, and finishes the activity only
        // when that list is not showing.
        if (goBackToMap()) return;
        finish();
    }

    private void setMyLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.hospital_gps_point));
        myLocationStyle.strokeColor(locationStrokeColor);// 设置圆形的边框颜色
        myLocationStyle.strokeWidth(5);// 设置圆形的边框粗细
        myLocationStyle.radiusFillColor(locationFillColor);// 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * Adds one non-draggable marker per hospital, titled with its area name, and opens every info
     * window, then animates to the first hospital at zoom 14. It expects a non-empty list. It also
     * restores markers after a route callback has cleared the map.
     */
    private void showHospitalMarkers() {
        for (Map hospital : hospitals) {
            LatLonPoint point = new LatLonPoint(hospital.getLatitude(), hospital.getLongitude());
            Marker marker = aMap.addMarker(new MarkerOptions().position(MapUtils.toLatLng(point))
                    .title(hospital.getHospital_area()).anchor(0.5f, 0.5f).draggable(false)
                    .icon(BitmapDescriptorFactory.defaultMarker(0f)));
            marker.showInfoWindow();
        }
        LatLonPoint point = new LatLonPoint(hospitals.get(0).getLatitude(), hospitals.get(0).getLongitude());
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(MapUtils.toLatLng(point), 14));
    }

    private void initRouteSearch() {
        // Results come back through this activity's on...RouteSearched callbacks.
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
    }

    @Override
    public void onClick(View view) {
        // The mode is stored before the search so that a later hospital pick or back press knows
        // which view is active.
        int i = view.getId();
        if (i == R.id.map_bus) {
            routeMode = busMode;
            onBusClick();

        } else if (i == R.id.map_car) {
            routeMode = carMode;
            onCarClick();

        } else if (i == R.id.map_step) {
            routeMode = stepMode;
            onStepClick();

        }
    }

    /**
     * 弹出医院选择框
     */
    private void showHospitalPicker() {
        // Item order matches hospitals, so the position passed to onItemClick can index the list
        // directly.
        String[] items = new String[hospitals.size()];
        for (int i = 0; i < hospitals.size(); i++) {
            items[i] = hospitals.get(i).getHospital_area();
        }
        // The sheet is built once and reused, so its items are taken from hospitals on the first
        // call only.
        if (actionSheet == null) {
            actionSheet = new AlertView("选择医院", null, "取消", null, items, this, AlertView.Style.ActionSheet, this)
                    .setCancelable(true);
        }
        actionSheet.show();
    }

    /**
     * The map is hidden and the list shown straight away, even before results arrive or if
     * searchRoute returns early.
     */
    public void onBusClick() {
        searchRoute(busMode, RouteSearch.BUS_DEFAULT);
        mapView.setVisibility(View.GONE);
        busResultLayout.setVisibility(View.VISIBLE);

    }

    public void onCarClick() {
        // Driving passes mode 0 to the query.
        searchRoute(carMode, 0);
        mapView.setVisibility(View.VISIBLE);
        busResultLayout.setVisibility(View.GONE);
    }

    public void onStepClick() {
        searchRoute(stepMode, RouteSearch.WALK_DEFAULT);
        mapView.setVisibility(View.VISIBLE);
        busResultLayout.setVisibility(View.GONE);
    }

    /**
     * 执行路线查询
     */
    public void searchRoute(int routeType, int mode) {
        // When offline, it stops before any dialog or query; the progress spinner is shown only
        // after both checks pass.
        if (!NetworkUtils.isNetworkConnected(TxSdk.getInstance().getContext())) {
            ToastUtil.show(R.string.tx_please_check_network);
            networkAvailable = false;
            return;
        }

        // Without a successful location fix there is no start point.
        if (currentLocation == null) {
            ToastUtil.show("定位失败!");
            return;
        }

        // The destination is always the hospital at selectedIndex.
        LatLonPoint endPoint = new LatLonPoint(hospitals.get(selectedIndex).getLatitude(),
                hospitals.get(selectedIndex).getLongitude());
        showSearchProgress();
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(currentLocation, endPoint);
        if (routeType == busMode) {// 公交路径规划
            RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo, mode, "无锡", 0);// 第一个参数表示路径规划的起点和终点，第二个参数表示公交查询模式，第三个参数表示公交查询城市区号，第四个参数表示是否计算夜班车，0表示不计算
            routeSearch.calculateBusRouteAsyn(query);// 异步路径规划公交模式查询
        } else if (routeType == carMode) {// 驾车路径规划
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, null,
                    null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        } else if (routeType == stepMode) {// 步行路径规划
            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, mode);
            routeSearch.calculateWalkRouteAsyn(query);// 异步路径规划步行模式查询
        } else if (routeType == crossCityBusMode) {
            RouteSearch.FromAndTo fromAndTo1 = new RouteSearch.FromAndTo(
                    currentLocation, endPoint);
            RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo1, mode,
                    "呼和浩特市", 0);// 第一个参数表示路径规划的起点和终点，第二个参数表示公交查询模式，第三个参数表示公交查询城市区号，第四个参数表示是否计算夜班车，0表示不计算
            query.setCityd("农安县");// 设置跨城公交的终点城市
            routeSearch.calculateBusRouteAsyn(query);// 异步路径规划公交模式查询
        }
    }

    /**
     * The dialog is created once and reconfigured on each call; it can be cancelled by the user,
     * and every route callback dismisses it through hideSearchProgress.
     */
    private void showSearchProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage("正在搜索");
        progressDialog.show();
    }

    private void hideSearchProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * 公交线路查询回调
     */
    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {
        // Bus results go into busResultList through BusRouteAdapter instead of onto the map, so
        // the bottom summary is hidden and the cleared map has no markers until goBackToMap
        // redraws them.
        hideSearchProgress();
        bottomLayout.setVisibility(View.GONE);
        aMap.clear();// 清理地图上的所有覆盖物
        // Only code 1000 leads to results; 1201 gets the same no-result toast as an empty path
        // list, and any other code is passed to showAmapError.
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    // Stored and handed to the adapter only when at least one path exists.
                    busRouteResult = result;
                    BusRouteAdapter mBusResultListAdapter = new BusRouteAdapter(
                            this, busRouteResult);
                    busResultList.setAdapter(mBusResultListAdapter);
                } else {
                    ToastUtils.showToastResId(this, R.string.hospital_no_result);
                }
            } else {
                ToastUtils.showToastResId(this, R.string.hospital_no_result);
            }
        } else if (errorCode == 1201) {
            ToastUtils.showToastResId(this, R.string.hospital_no_result);
        } else {
            ToastUtils.showAmapError(this.getApplicationContext(), errorCode);
        }
    }

    /**
     * 驾车规划回调
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        hideSearchProgress();
        aMap.clear();// 清理地图上的所有覆盖物
        bottomLayout.setVisibility(View.VISIBLE);
        detailText.setVisibility(View.GONE);
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    // Only the first returned path is drawn and summarised.
                    DrivePath drivePath = result.getPaths().get(0);
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            this, aMap, drivePath,
                            result.getStartPos(),
                            result.getTargetPos());
                    // removeFromMap followed by addToMap draws the route, and zoomToSpan fits the
                    // camera around it.
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                    // Distance and duration are truncated to ints before formatting, so a distance
                    // of 1234.8 becomes 1234.
                    int dis = (int) drivePath.getDistance();
                    int dur = (int) drivePath.getDuration();
                    String des = MapUtils.formatDuration(dur) + "(" + MapUtils.formatDistance(dis) + ")";
                    firstLineText.setText(des);
                    // The cast drops fractions, so a taxi cost of 23.7 is shown as 23.
                    int taxiCost = (int) result.getTaxiCost();
                    secondLineText.setText("打车约" + taxiCost + "元");
                } else {
                    ToastUtils.showToastResId(this, R.string.hospital_no_result);
                }

            } else {
                ToastUtils.showToastResId(this, R.string.hospital_no_result);
            }
        } else {
            ToastUtils.showAmapError(this.getApplicationContext(), errorCode);
        }
    }

    /**
     * 步行路线规划回调
     */
    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
        hideSearchProgress();
        aMap.clear();// 清理地图上的所有覆盖物
        bottomLayout.setVisibility(View.VISIBLE);
        // Walking shows duration and distance on separate lines and has no taxi cost.
        detailText.setVisibility(View.GONE);
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    WalkPath walkPath = result.getPaths().get(0);
                    WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(
                            this, aMap, walkPath,
                            result.getStartPos(),
                            result.getTargetPos());
                    walkRouteOverlay.removeFromMap();
                    walkRouteOverlay.addToMap();
                    walkRouteOverlay.zoomToSpan();
                    int dis = (int) walkPath.getDistance();
                    int dur = (int) walkPath.getDuration();
                    firstLineText.setText(MapUtils.formatDuration(dur));
                    secondLineText.setText(MapUtils.formatDistance(dis));
                } else {
                    ToastUtils.showToastResId(this, R.string.hospital_no_result);
                }
            } else {
                ToastUtils.showToastResId(this, R.string.hospital_no_result);
            }
        } else {
            ToastUtils.showAmapError(this.getApplicationContext(), errorCode);
        }

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    /**
     * 定位回调
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are ignored once deactivate has cleared the listener.
        if (locationChangedListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                // Only a fix with error code 0 updates the start point used by searchRoute and
                // moves the map's location dot; failed fixes are only logged.
                currentLocation = new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());
                locationChangedListener.onLocationChanged(amapLocation);
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The listener is replaced on every call, but a location client is created and started
        // only when none exists, in high-accuracy mode with this activity receiving the fixes.
        locationChangedListener = onLocationChangedListener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Stopping and destroying the client, then clearing the field, lets the next activate
        // build a fresh one.
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /**
     * ActionSheet选择回调
     */
    @Override
    public void onItemClick(Object o, int position) {
        // Negative positions are ignored.
        if (position < 0) return;
        selectedIndex = position;
        moveCameraTo(position);
        // Reruns the search for the newly picked hospital in the last mode used; while routeMode
        // is still 0, only the camera moves.
        if (routeMode == busMode) {
            onBusClick();
        } else if (routeMode == carMode) {
            onCarClick();
        } else if (routeMode == stepMode) {
            onStepClick();
        }
    }

    private void moveCameraTo(int position) {
        LatLonPoint endPoint = new LatLonPoint(hospitals.get(position).getLatitude(),
                hospitals.get(position).getLongitude());
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(MapUtils.toLatLng(endPoint), 14));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView must be non-null here, so the view lookup in initView has to have happened
        // inside super.onCreate.
        mapView.onCreate(savedInstanceState);
    }

    /**
     * Each lifecycle callback is passed on to the MapView, which needs them to run its map.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key press goes through goBackToMap first, and it is consumed only while the bus
        // list is visible.
        if (keyCode == KeyEvent.KEYCODE_BACK && goBackToMap()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 公交结果列表显示时返回地图
     */
    public boolean goBackToMap() {
        // Acts only while the bus list is visible in bus mode. It switches back to the map and
        // re-adds the markers removed by aMap.clear in onBusRouteSearched, then returns true to
        // mark the back action as handled.
        if (routeMode == busMode && busResultLayout.getVisibility() == View.VISIBLE) {
            busResultLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            mapView.setVisibility(View.VISIBLE);
            showHospitalMarkers();
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 122 is the request code given to the settings dialog in onPermissionsDenied; on return,
        // only coarse location is checked before setupMap.
        if (requestCode == 122) {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                setupMap();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        setupMap();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtils.showToast(this, "权限不足，导航失败!");
        // When a permission has been permanently denied, only the app settings screen can grant
        // it; the return from that screen comes to onActivityResult with code 122.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(getString(R.string.hospital_permission_note))
                    .setRationale(getString(R.string.hospital_permission_note_content))
                    .setPositiveButton(getString(R.string.hospital_permission_setting))
                    .setNegativeButton(getString(R.string.common_cancel))
                    .setRequestCode(122)
                    .build()
                    .show();
        }
    }
}
