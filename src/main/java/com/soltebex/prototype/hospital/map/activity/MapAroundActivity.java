/*
 * Shows the hospital's areas on a 2D AMap map and searches for nearby places of one category
 * around the chosen area. initView loads the areas, places a red marker on each and, when there
 * are several, opens a picker whose choice sets selectedIndex, moves the camera and reruns the
 * current category's search. searchPoi sends an asynchronous keyword search, and onPoiSearched
 * replaces everything on the map with a PoiOverlay of numbered result markers. Tapping a result
 * marker gives it the pressed icon and fills the detail panel; tapping the map or another marker
 * restores the previous marker's numbered icon through resetSelectedMarker.
 */
package com.soltebex.prototype.hospital.map.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.soltebex.prototype.hospital.R;
import com.soltebex.prototype.hospital.R2;
import com.soltebex.prototype.hospital.data.MapRouteLoader;
import com.soltebex.prototype.hospital.map.toast.MapUtils;
import com.soltebex.prototype.hospital.map.toast.ToastUtils;
import com.soltebex.prototype.hospital.map.model.Map;
import com.soltebex.txutils.activity.base.BaseTxTitleActivity;
import com.soltebex.txutils.TxSdk;
import com.soltebex.txutils.util.NetworkUtils;
import com.soltebex.txutils.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under the router path hospital/around; the optional "type" extra chooses the starting
 * category and title.
 */
@Router("hospital/around")
public class MapAroundActivity extends BaseTxTitleActivity implements
        AMap.InfoWindowAdapter, AMap.OnMapClickListener,
        AMap.OnMarkerClickListener, PoiSearch.OnPoiSearchListener {

    @BindView(R2.id.llType)
    LinearLayout llType;

    @BindView(R2.id.mapView)
    MapView mapview;

    @BindView(R2.id.poi_name)
    TextView mPoiName;
    @BindView(R2.id.poi_address)
    TextView mPoiAddress;
    @BindView(R2.id.poi_detail)
    LinearLayout mPoiDetail;

    private AMap aMap;

    /**
     * Ten numbered icons used by position in the result list: index 0 gets marker_1, index 9 gets
     * marker_10, and index 10 or higher falls back to the shared other icon.
     */
    private int[] markerIcons = {R.mipmap.hospital_poi_marker_1, R.mipmap.hospital_poi_marker_2,
            R.mipmap.hospital_poi_marker_3, R.mipmap.hospital_poi_marker_4, R.mipmap.hospital_poi_marker_5,
            R.mipmap.hospital_poi_marker_6, R.mipmap.hospital_poi_marker_7, R.mipmap.hospital_poi_marker_8,
            R.mipmap.hospital_poi_marker_9, R.mipmap.hospital_poi_marker_10};
    /**
     * The result marker currently showing the pressed icon, or null; it must belong to poiOverlay
     * so its original icon can be found by index.
     */
    private Marker selectedMarker;
    /**
     * The most recent query; onPoiSearched compares against it so only the reply to the latest
     * search is drawn.
     */
    private PoiSearch.Query poiQuery;
    private PoiOverlay poiOverlay;// poi图层
    private String categoryTitle = "周边服务";
    /**
     * "1" to "4" stand for parking, dining, bank and convenience store; the area picker and
     * onClick both rely on this coding.
     */
    private String categoryType = "0";

    private AlertView areaPicker;
    private List<Map> hospitalAreas = new ArrayList<>();
    private int selectedIndex = 0;

    @Override
    protected void preCreate(Bundle savedInstanceState) {
        // Overwrites the default even when the extra is absent, so categoryType may become null;
        // the title then stays the general default and picking an area runs no search.
        categoryType = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(categoryType)) {
            switch (categoryType) {
                case "1":
                    categoryTitle = "周边停车场";
                    break;
                case "2":
                    categoryTitle = "周边餐饮";
                    break;
                case "3":
                    categoryTitle = "周边银行";
                    break;
                case "4":
                    categoryTitle = "周边便利店";
                    break;
            }
        }
    }

    @Override
    protected String getTitleText() {
        return categoryTitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView needs each activity lifecycle event passed on; onResume, onPause and
        // onDestroy below do the same.
        mapview.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hospital_activity_around_merchants;
    }

    @Override
    public void initView() {
        hospitalAreas = MapRouteLoader.getMaps(MapAroundActivity.this);

        // With no area list the method stops before the map listeners are attached, so marker and
        // map clicks are never handled.
        if (hospitalAreas == null) {
            ToastUtil.show("没有找到医院区列表");
            return;
        }
        if (aMap == null) {
            aMap = mapview.getMap();
            aMap.setOnMapClickListener(this);
            aMap.setOnMarkerClickListener(this);
            aMap.setInfoWindowAdapter(this);
        }

        addHospitalMarkers();

        // With exactly one area no picker appears and selectedIndex keeps 0, so searches centre on
        // that area.
        if (hospitalAreas.size() > 1) {//有多家医院，用户选择当前医院
            showAreaPicker();
        }
    }

    /**
     * Precondition: hospitalAreas holds at least one entry, because the camera is moved to entry
     * 0. These markers carry no attached object, which is how onMarkerClick tells them from result
     * markers.
     */
    private void addHospitalMarkers() {
        for (Map item : hospitalAreas) {
            LatLonPoint lp = new LatLonPoint(item.getLatitude(), item.getLongitude());
            Marker marker = aMap.addMarker(new MarkerOptions()
                    .position(MapUtils.toLatLng(lp))
                    .title(item.getHospital_area())
                    .anchor(0.5f, 0.5f)
                    .draggable(false)
                    .icon(BitmapDescriptorFactory
                            .defaultMarker(BitmapDescriptorFactory.HUE_RED)));
            marker.showInfoWindow();
        }

        LatLonPoint lp = new LatLonPoint(hospitalAreas.get(0).getLatitude(), hospitalAreas.get(0).getLongitude());
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(MapUtils.toLatLng(lp), 14));
    }

    private void showAreaPicker() {
        // The names are read each time, but the AlertView is built only once, so it keeps the
        // names from the first call.
        String[] strShops = new String[hospitalAreas.size()];
        for (int i = 0; i < hospitalAreas.size(); i++) {
            strShops[i] = hospitalAreas.get(i).getHospital_area();
        }

        if (areaPicker == null) {
            areaPicker = new AlertView("选择院区", null,
                    "取消", null, strShops, MapAroundActivity.this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    // Negative positions are ignored, so only a row naming an area changes the
                    // selection.
                    if (position < 0) {
                        return;
                    }

                    // selectedIndex must be set before searchPoi, which reads it for the centre of
                    // the search circle.
                    selectedIndex = position;
                    moveToHospital(position);
                    if ("1".equals(categoryType)) {
                        searchPoi("停车场");
                    } else if ("2".equals(categoryType)) {
                        searchPoi("餐饮");
                    } else if ("3".equals(categoryType)) {
                        searchPoi("银行");
                    } else if ("4".equals(categoryType)) {
                        searchPoi("便利店");
                    }
                }
            }).setCancelable(true);
        }

        areaPicker.show();
    }

    private void moveToHospital(int index) {
        LatLonPoint lp = new LatLonPoint(hospitalAreas.get(index).getLatitude(), hospitalAreas.get(index).getLongitude());
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(MapUtils.toLatLng(lp), 14));
    }

    @OnClick({R2.id.around_park, R2.id.around_pharmacy,
            R2.id.around_bank, R2.id.around_gas_station})
    public void onClick(View view) {
        int id = view.getId();
        // Recording categoryType lets a later area pick rerun the same keyword around the new
        // area.
        if (id == R.id.around_park) {
            categoryType = "1";
            searchPoi("停车场");
        } else if (id == R.id.around_pharmacy) {
            categoryType = "2";
            searchPoi("餐饮");
        } else if (id == R.id.around_bank) {
            categoryType = "3";
            searchPoi("银行");
        } else if (id == R.id.around_gas_station) {
            categoryType = "4";
            searchPoi("便利店");
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        setPoiDetailVisible(false);
        if (selectedMarker != null) resetSelectedMarker();
    }

    /**
     * Returning null here and from getInfoContents leaves the map's default info window in use.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only markers created by PoiOverlay.addMarkers carry a PoiItem, so this branch is the
        // result-marker path.
        if (marker.getObject() != null) {
            setPoiDetailVisible(true);
            try {
                PoiItem poiItem = (PoiItem) marker.getObject();
                // The previous selection is reset before the new marker is stored, so at most one
                // marker shows the pressed icon.
                if (selectedMarker == null) {
                    selectedMarker = marker;
                } else if (selectedMarker != null) {
                    resetSelectedMarker();
                    selectedMarker = marker;
                }
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.hospital_poi_marker_pressed)));
                showPoiDetail(poiItem);

            } catch (Exception e) {
            }
        } else {
            setPoiDetailVisible(false);
            if (selectedMarker != null) {
                resetSelectedMarker();
            }
        }

        // Returning true tells the map the click is handled here.
        return true;
    }


    private void showPoiDetail(PoiItem poi) {
        mPoiName.setText(poi.getTitle());
        mPoiAddress.setText(poi.getSnippet());
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // 1000 is the AMap search success code; any other code leads to the network check below.
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Replies to a query that a newer searchPoi call has replaced are dropped.
                if (result.getQuery().equals(poiQuery)) {// 是否是同一条

                    ArrayList<PoiItem> poiItems = result
                            .getPois();
                    // 取得第一页的poiitem数据，页数从数字0开始
                    List<SuggestionCity> suggestionCities = result
                            .getSearchSuggestionCitys();
                    if (poiItems != null && poiItems.size() > 0) {

                        setPoiDetailVisible(false);
                        // The selected marker is reset while poiOverlay is still the old overlay,
                        // since resetSelectedMarker finds the marker's icon index in that overlay.
                        if (null != selectedMarker) {
                            resetSelectedMarker();
                        }

                        if (poiOverlay != null) {
                            poiOverlay.removeMarkers();
                        }
                        // clear removes every marker, including the hospital area markers, so
                        // after a successful search only the results are shown.
                        aMap.clear();
                        poiOverlay = new PoiOverlay(aMap, poiItems);
                        poiOverlay.addMarkers();
                        // The camera is fitted to the new results rather than kept on the chosen
                        // hospital area.
                        poiOverlay.zoomToBounds();

                    } else if (suggestionCities != null
                            && suggestionCities.size() > 0) {

                        ToastUtils.showToastResId(MapAroundActivity.this, R.string.hospital_no_result);
                    } else {

                        ToastUtils.showToastResId(MapAroundActivity.this,
                                R.string.hospital_no_result);
                    }
                }
            } else {
                ToastUtils.showToastResId(MapAroundActivity.this, R.string.hospital_no_result);
            }
        } else {
            if (!NetworkUtils.isNetworkConnected(TxSdk.getInstance().getContext())) {
                ToastUtil.show(R.string.tx_please_check_network);
            } else {
                ToastUtils.showToast(MapAroundActivity.this, "搜索失败!");
            }
        }
    }

    /**
     * POI信息查询
     */
    protected void searchPoi(String keyword) {

        // 初始化query对象，第一个参数是查询关键字，第二个是查询类别，第三个是所在城市
        poiQuery = new PoiSearch.Query(keyword, "", "无锡");
        // 设置每页最多返回多少条poiitem
        poiQuery.setPageSize(20);
        // 设置查第一页
        poiQuery.setPageNum(0);

        // The search circle is centred on the area at selectedIndex, with a radius of 5000 metres.
        LatLonPoint lp = new LatLonPoint(hospitalAreas.get(selectedIndex).getLatitude(), hospitalAreas.get(selectedIndex).getLongitude());

        PoiSearch poiSearch = new PoiSearch(this, poiQuery);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.setBound(new PoiSearch.SearchBound(lp, 5000, true));// 设置搜索区域为以lp点为圆心，5000米为半径的圆形区域
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    /**
     * Restores the icon the marker got from createMarkerIcon, using the same rule: a marker at
     * index 4 gets marker_5 again, one at index 12 the other icon.
     */
    private void resetSelectedMarker() {
        /* 还原选中的marker图标 */
        int index = poiOverlay.indexOfMarker(selectedMarker);
        if (index < 10) {
            selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                    markerIcons[index])));
        } else {
            selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                    R.mipmap.hospital_marker_other_highlight)));
        }

        // Clearing the field lets the next marker tap treat the selection as empty.
        selectedMarker = null;
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int rCode) {
    }

    /**
     * 自定义PoiOverlay
     */
    private class PoiOverlay {
        private AMap aMap;
        private List<PoiItem> pois;
        private ArrayList<Marker> markers = new ArrayList<>();

        /**
         * 构造函数
         */
        public PoiOverlay(AMap aMap, List<PoiItem> pois) {
            this.aMap = aMap;
            this.pois = pois;
        }

        /**
         * 添加Marker到地图中。
         */
        public void addMarkers() {
            // Each marker keeps its PoiItem as attached object so onMarkerClick can fill the
            // detail panel from it.
            for (int i = 0; i < pois.size(); i++) {
                Marker marker = aMap.addMarker(createMarkerOptions(i));
                marker.setObject(pois.get(i));
                markers.add(marker);
            }
        }

        public void removeMarkers() {
            for (Marker marker : markers) {
                marker.remove();
            }
        }

        /**
         * 移动镜头到当前的视角。
         */
        public void zoomToBounds() {
            if (pois != null && pois.size() > 0) {
                if (aMap == null) {
                    return;
                }
                LatLngBounds bounds = computeBounds();
                // The bounds enclose every result, with 20 pixels of padding on each side.
                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 20));
            }
        }

        private LatLngBounds computeBounds() {
            LatLngBounds.Builder b = LatLngBounds.builder();
            for (int i = 0; i < pois.size(); i++) {
                b.include(new LatLng(pois.get(i).getLatLonPoint().getLatitude(),
                        pois.get(i).getLatLonPoint().getLongitude()));
            }
            return b.build();
        }

        private MarkerOptions createMarkerOptions(int index) {
            return new MarkerOptions().position(new LatLng(pois.get(index)
                    .getLatLonPoint().getLatitude(), pois.get(index)
                    .getLatLonPoint().getLongitude())).title(getPoiTitle(index))
                    .snippet(getPoiSnippet(index)).icon(createMarkerIcon(index));
        }

        protected String getPoiTitle(int index) {
            return pois.get(index).getTitle();
        }

        protected String getPoiSnippet(int index) {
            return pois.get(index).getSnippet();
        }

        /**
         * Looks the marker up by position in this overlay's list; -1 means the overlay did not
         * create it.
         */
        public int indexOfMarker(Marker marker) {
            for (int i = 0; i < markers.size(); i++) {
                if (markers.get(i).equals(marker)) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * 自定义所有item的样式
         */
        protected BitmapDescriptor createMarkerIcon(int index) {
            // Same rule as resetSelectedMarker, so a restored marker looks exactly as it did when
            // first added.
            if (index < 10) {
                return BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                        markerIcons[index]));
            } else {
                return BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.hospital_marker_other_highlight));
            }

        }

    }


    private void setPoiDetailVisible(boolean visible) {
        if (visible) {
            mPoiDetail.setVisibility(View.VISIBLE);
        } else {
            mPoiDetail.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
        // The detail panel is hidden again on each resume.
        setPoiDetailVisible(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapview != null) {
            mapview.onDestroy();
        }
    }

    @Override
    public void initData() {

    }

}
