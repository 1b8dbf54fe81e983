/*
 * Shows hospital locations on a map, tracks the device position, and plans bus, driving or walking
 * routes from that position to a chosen hospital. initData loads the hospital list, binds the
 * views, adds the markers and, once location permission is held, creates the RouteSearch.
 * initListener makes this activity the map's location source and offers a hospital picker when
 * there is more than one hospital. A mode button or a picker choice calls searchRoute, which
 * starts an asynchronous query; the matching on*RouteSearched callback clears the map and then
 * either draws the first path or fills the bus list. Searches depend on shared state:
 * currentLocation comes from onLocationChanged, selectedIndex from the picker, and selectedMode
 * from the last mode button.
 */
package com.soltebex.prototype.hospital.map.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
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
import com.github.mzule.activityrouter.annotation.Router;
import com.soltebex.prototype.hospital.R;
import com.soltebex.prototype.hospital.data.MapRouteLoader;
import com.soltebex.prototype.hospital.map.adapter.BusRouteAdapter;
import com.soltebex.prototype.hospital.map.model.Map;
import com.soltebex.prototype.hospital.map.toast.MapUtils;
import com.soltebex.prototype.hospital.map.toast.ToastUtils;
import com.soltebex.txutils.TxSdk;
import com.soltebex.txutils.activity.base.BaseTxTitleActivity;
import com.soltebex.txutils.util.NetworkUtils;
import com.soltebex.txutils.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The router library uses this path string to open the screen without naming the class.
 */
@Router("map/search")
public class MapActivity extends BaseTxTitleActivity implements View.OnClickListener,
        AMapLocationListener, LocationSource, RouteSearch.OnRouteSearchListener, OnItemClickListener,
        EasyPermissions.PermissionCallbacks {

    /**
     * Despite its name, this colour is used only as the stroke of the location accuracy circle in
     * setupLocationStyle, at alpha 180 of 255.
     */
    private final static int routeColor = Color.argb(180, 3, 145, 255);
    /**
     * Alpha 10 of 255 makes the accuracy circle fill almost transparent.
     */
    private final static int circleColor = Color.argb(10, 0, 0, 180);

    private MapView mapView;
    private LinearLayout busLayout, carLayout, stepLayout;
    private RelativeLayout bottomLayout;
    private LinearLayout busResultLayout;
    private ListView busResultList;
    private TextView firstLine, secondLine, detailText;
    private ImageView iconView;
    private AMap aMap;
    private ProgressDialog progressDialog;

    private RouteSearch routeSearch;
    private BusRouteResult busRouteResult;
    private LatLonPoint currentLocation;
    private AlertView alertView;

    /**
     * searchRoute branches on these constants, while onClick, onItemClick and handleBack compare
     * selectedMode against the same numbers written as literals. A selectedMode of 0 means no mode
     * button has been pressed yet.
     */
    private final int busMode = 1;
    private final int carMode = 2;
    private final int walkMode = 3;
    private final int cityBusMode = 4;
    private int selectedMode = 0;

    /**
     * Index into hospitals for the route target. It stays 0, the first hospital, until the picker
     * sets it.
     */
    private int selectedIndex = 0;

    private OnLocationChangedListener locationListener;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;

    private boolean networkAvailable = true;

    /**
     * Replaced in initData. addHospitalMarkers reads element 0, so the loaded list must not be
     * empty.
     */
    private List<Map> hospitals = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView is assigned only in initData, so this call needs initData to have run inside
        // super.onCreate; otherwise it throws a NullPointerException.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.hospital_title_map);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs each lifecycle event forwarded to it, so resume, pause, destroy and state
        // saving are all passed on.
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
    public int getLayoutId() {
        return R.layout.hospital_activity_map;
    }

    @Override
    public void initData() {
        hospitals = MapRouteLoader.getMaps(this);
        busLayout = (LinearLayout) findViewById(R.id.map_bus);
        busLayout.setOnClickListener(this);
        carLayout = (LinearLayout) findViewById(R.id.map_car);
        carLayout.setOnClickListener(this);
        stepLayout = (LinearLayout) findViewById(R.id.map_step);
        stepLayout.setOnClickListener(this);
        mapView = (MapView) findViewById(R.id.mapView);
        bottomLayout = (RelativeLayout) findViewById(R.id.bottom_layout);
        busResultLayout = (LinearLayout) findViewById(R.id.bus_result);
        firstLine = (TextView) findViewById(R.id.firstline);
        secondLine = (TextView) findViewById(R.id.secondline);
        detailText = (TextView) findViewById(R.id.tv_detail);
        busResultList = (ListView) findViewById(R.id.bus_result_list);
        // initListener repeats this guard, so aMap is set whichever of the two runs first.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // Markers are added before the permission check, so the hospitals appear even when
        // location access is refused.
        addHospitalMarkers();

        if (EasyPermissions.hasPermissions(this, "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION")) {
            initMap();
        } else {
            // Request code 140 comes back through onRequestPermissionsResult, and EasyPermissions
            // then calls onPermissionsGranted or onPermissionsDenied.
            EasyPermissions.requestPermissions(this, "地图导航，请允许访问定位权限!", 140,
                    "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION");
        }
    }

    /**
     * Runs from initData, onPermissionsGranted and the settings-screen return. Each call creates a
     * new RouteSearch. The hospital markers are already added once in initData.
     */
    private void initMap() {
        initRouteSearch();
    }

    @Override
    public void initListener() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // Registering this as the LocationSource lets the map call activate once the my-location
        // layer is enabled below, which starts the location client.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        setupLocationStyle();

        // With a single hospital no picker is shown, and selectedIndex stays 0.
        if (hospitals.size() > 1) {
            showHospitalPicker();
        }

    }

    @Override
    protected void onTitleBackPressed() {
        // When handleBack did not consume the press, the title-bar back button closes the
        // activity.
        if (!handleBack()) {
            finish();
        }
    }

    // 自定义定位蓝点图标
    private void setupLocationStyle() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap
                .hospital_gps_point));
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(routeColor);
        // 自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(5);
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(circleColor);
        // 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * Adds one centred red marker per hospital, titled with its area, and opens each info window.
     * It then animates to the first hospital at zoom 14, not to the selected one. handleBack calls
     * this again because the bus callback's aMap.clear removes these markers.
     */
    private void addHospitalMarkers() {
        for (Map hospital : hospitals) {
            LatLonPoint end = new LatLonPoint(hospital.getLatitude(), hospital.getLongitude());
            aMap.addMarker(new MarkerOptions().position(MapUtils.toLatLng(end)).title
                    (hospital.getHospital_area()).anchor(0.5f, 0.5f).draggable(false).icon
                    (BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))).showInfoWindow();
        }
        LatLonPoint end = new LatLonPoint(hospitals.get(0).getLatitude(), hospitals.get(0).getLongitude());
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(MapUtils.toLatLng(end), 14));
    }

    private void initRouteSearch() {

        // A fresh RouteSearch replaces any earlier one on each call. Its listener is this
        // activity, so results arrive in the on*RouteSearched methods.
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
    }

    /**
     * 点击事件回调方法
     */
    @Override
    public void onClick(View v) {
        // selectedMode is stored before the search so that a later hospital choice in onItemClick
        // repeats the same mode.
        int id = v.getId();
        if (id == R.id.map_bus) {
            selectedMode = 1;
            onBusClick();
        } else if (id == R.id.map_car) {
            selectedMode = 2;
            onCarClick();
        } else if (id == R.id.map_step) {
            selectedMode = 3;
            onStepClick();
        }
    }

    /**
     * Names are built in hospitals order, so the picker position maps directly to selectedIndex.
     * The AlertView is created once and reused, so later calls show the names from the first call.
     */
    private void showHospitalPicker() {
        String[] names = new String[hospitals.size()];
        for (int i = 0; i < hospitals.size(); i++) {
            names[i] = hospitals.get(i).getHospital_area();
        }

        if (alertView == null) {
            alertView = new AlertView("选择医院", null, "取消", null, names, this, AlertView.Style
                    .ActionSheet, this).setCancelable(true);
        }

        alertView.show();
    }

    /**
     * The visibility switch runs even when searchRoute returned early, so the bus list shows even
     * if no search started. Car and walk instead keep the map visible and hide the list.
     */
    public void onBusClick() {
        searchRoute(busMode, 0);
        mapView.setVisibility(View.GONE);
        busResultLayout.setVisibility(View.VISIBLE);
    }

    public void onCarClick() {
        searchRoute(carMode, 0);
        mapView.setVisibility(View.VISIBLE);
        busResultLayout.setVisibility(View.GONE);
    }

    public void onStepClick() {
        searchRoute(walkMode, 0);
        mapView.setVisibility(View.VISIBLE);
        busResultLayout.setVisibility(View.GONE);
    }

    /**
     * 开始搜索路径规划方案
     */
    public void searchRoute(int routeType, int mode) {
        // The network check runs first. On failure nothing is queued and no progress dialog
        // appears.
        if (!NetworkUtils.isNetworkConnected(TxSdk.getInstance().getContext())) {
            ToastUtil.show(R.string.tx_please_check_network);
            networkAvailable = false;
            return;
        }

        // currentLocation stays null until onLocationChanged gets a fix with error code 0, so
        // searching before the first fix only shows a toast.
        if (currentLocation == null) {
            ToastUtil.show("定位失败!");
            return;
        }
        // The route target is the hospital at selectedIndex.
        LatLonPoint endPoint = new LatLonPoint(hospitals.get(selectedIndex).getLatitude(),
                hospitals.get(selectedIndex).getLongitude());
        // The dialog appears only after both checks pass. Each result callback dismisses it.
        showProgress();
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                currentLocation, endPoint);
        if (routeType == busMode) {// 公交路径规划
            // Every caller passes mode 0. The bus query uses a fixed city string, and the last
            // argument is 0.
            RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo, mode,
                    "无锡", 0);// 第一个参数表示路径规划的起点和终点，第二个参数表示公交查询模式，第三个参数表示公交查询城市
            routeSearch.calculateBusRouteAsyn(query);// 异步路径规划公交模式查询
        } else if (routeType == carMode) {// 驾车路径规划
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo,
                    mode, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        } else if (routeType == walkMode) {// 步行路径规划
            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, mode);
            routeSearch.calculateWalkRouteAsyn(query);// 异步路径规划步行模式查询
        } else if (routeType == cityBusMode) {// 城际路径规划
            // Same as the bus branch, but with a different fixed city and an added destination
            // city set through setCityd.
            RouteSearch.FromAndTo fromAndTo2 = new RouteSearch.FromAndTo(
                    currentLocation, endPoint);
            RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo2, mode,
                    "呼和浩特市", 0);// 第一个参数表示路径规划的起点和终点，第二个参数表示公交查询模式，第三个参数表示公交查询城市
            query.setCityd("农安县");
            routeSearch.calculateBusRouteAsyn(query);// 异步路径规划公交模式查询
        }
    }

    /**
     * 显示进度框
     */
    private void showProgress() {
        // The dialog is reused across searches. Because it is cancelable, the user can dismiss it
        // while the query still runs and its callback still fires.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage("正在搜索");
        progressDialog.show();
    }

    /**
     * 隐藏进度框
     */
    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * 公交路径规划结果的回调
     */
    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {
        dismissProgress();
        // Bus results are shown in the list, not on the map, so the bottom summary is hidden.
        // Clearing the map also removes the hospital markers until handleBack adds them again.
        bottomLayout.setVisibility(View.GONE);
        aMap.clear();// 清理地图上的所有覆盖物
        // Only code 1000 leads to results. Code 1201 gets the same no-result toast as an empty
        // path list, and every other code goes to showAmapError.
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    // The result is kept in a field, and the adapter is built from that stored
                    // result.
                    busRouteResult = result;
                    BusRouteAdapter adapter = new BusRouteAdapter(this, busRouteResult);
                    busResultList.setAdapter(adapter);
                } else {
                    ToastUtils.showToastResId(this, R.string.hospital_no_result);
                }

            } else {
                ToastUtils.showToastResId(this, R.string.hospital_no_result);
            }
        } else if (errorCode == 1201) {
            ToastUtils.showToastResId(this, R.string.hospital_no_result);
        } else {
            ToastUtils.showAmapError(getApplicationContext(), errorCode);
        }
    }

    /**
     * 驾车路径规划结果的回调
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        dismissProgress();
        aMap.clear();// 清理地图上的所有覆盖物
        // The summary panel shows only the two line texts here, because detailText is hidden.
        bottomLayout.setVisibility(View.VISIBLE);
        detailText.setVisibility(View.GONE);

        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    // Only the first returned path is drawn. Calling removeFromMap before addToMap
                    // keeps the overlay from being added twice, and zoomToSpan fits the camera to
                    // the route.
                    final DrivePath drivePath = result.getPaths().get(0);
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            this, aMap, drivePath, result.getStartPos(),
                            result.getTargetPos());
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();

                    // Casting to int truncates the values: 1234.7 metres becomes 1234. The summary
                    // line is the formatted duration followed by the formatted distance in
                    // parentheses.
                    int dis = (int) drivePath.getDistance();
                    int dur = (int) drivePath.getDuration();
                    String des = MapUtils.formatDuration(dur) + "("
                            + MapUtils.formatDistance(dis) + ")";
                    firstLine.setText(des);
                    // The taxi cost is also truncated, so 23.8 is shown as 23.
                    int taxiCost = (int) result.getTaxiCost();
                    secondLine.setText("打车约" + taxiCost + "元");
                } else {
                    ToastUtils.showToastResId(this, R.string.hospital_no_result);
                }

            } else {
                ToastUtils.showToastResId(this, R.string.hospital_no_result);
            }
        } else {
            ToastUtils.showAmapError(getApplicationContext(), errorCode);
        }
    }

    /**
     * 步行路径规划结果的回调
     */
    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
        dismissProgress();
        aMap.clear();// 清理地图上的所有覆盖物
        bottomLayout.setVisibility(View.VISIBLE);
        detailText.setVisibility(View.GONE);
        // Follows the same error-code handling as the drive callback.
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    // The first walking path is drawn the same way as the driving one. Duration
                    // and distance go on separate lines, and no taxi cost is shown.
                    final WalkPath walkPath = result.getPaths().get(0);
                    WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(
                            this, aMap, walkPath, result.getStartPos(),
                            result.getTargetPos());
                    walkRouteOverlay.removeFromMap();
                    walkRouteOverlay.addToMap();
                    walkRouteOverlay.zoomToSpan();

                    int dis = (int) walkPath.getDistance();
                    int dur = (int) walkPath.getDuration();
                    firstLine.setText(MapUtils.formatDuration(dur));
                    secondLine.setText(MapUtils.formatDistance(dis));
                } else {
                    ToastUtils.showToastResId(this, R.string.hospital_no_result);
                }
            } else {
                ToastUtils.showToastResId(this, R.string.hospital_no_result);
            }
        } else {
            ToastUtils.showAmapError(getApplicationContext(), errorCode);
        }
    }

    /**
     * 骑行路径规划结果的回调
     */
    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map's own state is saved into the same bundle as the activity's.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // After deactivate clears locationListener, fixes are ignored.
        if (locationListener != null && amapLocation != null) {
            // Error code 0 is treated as a valid fix. Its coordinates become the route start, and
            // the fix is passed on so the map draws the location marker. On a failed fix the error
            // is logged and the previous currentLocation is kept.
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                currentLocation = new LatLonPoint(amapLocation.getLatitude(), amapLocation
                        .getLongitude());
                // 显示定位蓝点
                locationListener.onLocationChanged(amapLocation);
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": "
                        + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationListener = onLocationChangedListener;
        // The client is created and started only while locationClient is null, so a repeated
        // activate replaces the listener without starting a second client.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            // 设置定位监听
            locationClient.setLocationListener(this);
            // 设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位参数
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // The client is stopped, destroyed and set to null, so the next activate builds and starts
        // a new one.
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onItemClick(Object o, final int position) {
        // Negative positions are ignored. Otherwise the target changes, the camera moves there,
        // and the last mode's search runs again for the new hospital. With selectedMode 0 only the
        // camera moves.
        if (position >= 0) {
            //change hospital
            selectedIndex = position;
            moveCameraTo(position);
            if (selectedMode == 1) {
                onBusClick();
            } else if (selectedMode == 2) {
                onCarClick();
            } else if (selectedMode == 3) {
                onStepClick();
            }
        }
    }

    private void moveCameraTo(int index) {
        LatLonPoint end = new LatLonPoint(hospitals.get(index).getLatitude(), hospitals.get
                (index).getLongitude());
        // Uses the same zoom, 14, as the initial view in addHospitalMarkers.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(MapUtils.toLatLng(end), 14));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key press tries handleBack first, and when it returns true the key is not passed
        // on to the superclass.
        return (keyCode == KeyEvent.KEYCODE_BACK && handleBack()) || super.onKeyDown(keyCode, event);
    }

    public boolean handleBack() {
        boolean handled = false;
        // Back is consumed only in bus mode while the result list is showing. It restores the map
        // view and re-adds the markers that the bus callback cleared. In every other case it
        // returns false, so the caller finishes the activity or passes the key on.
        if (selectedMode == 1 && (busResultLayout.getVisibility() == View.VISIBLE)) {
            busResultLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            mapView.setVisibility(View.VISIBLE);
            addHospitalMarkers();
            handled = true;
        }
        return handled;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 122 matches the settings dialog built in onPermissionsDenied. This check covers
        // only the coarse location permission.
        if (requestCode == 122) {
            if (EasyPermissions.hasPermissions(this, "android.permission.ACCESS_COARSE_LOCATION")) {
                initMap();
                return;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        initMap();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A toast follows every denial. The settings dialog appears only when some permission was
        // permanently denied, and returning from it reaches onActivityResult with code 122.
        ToastUtils.showToast(this, "权限不足，导航失败!");
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setTitle(getString(R.string.hospital_permission_note))
                    .setRationale(getString(R.string.hospital_permission_note_content))
                    .setPositiveButton(getString(R.string.hospital_permission_setting))
                    .setNegativeButton(getString(R.string.common_cancel))
                    .setRequestCode(122)
                    .build().show();
        }
    }
}
