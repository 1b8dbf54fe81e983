/*
 * Shows one bus route in detail: initView reads the path and result from the launching Intent,
 * writes a title line plus a duration-and-cost line, and lists the path's steps through
 * BusSegmentAdapter.
 */
package com.soltebex.prototype.hospital.map.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.soltebex.prototype.hospital.R;
import com.soltebex.prototype.hospital.map.adapter.BusSegmentAdapter;
import com.soltebex.prototype.hospital.map.toast.MapUtils;
import com.soltebex.txutils.activity.base.BaseTxTitleActivity;

/**
 * 公交
 */
public class MapRouteBusDetailActivity extends BaseTxTitleActivity {

    private BusPath busPath;

    private BusRouteResult busRouteResult;

    /**
     * 设置布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.hospital_activity_bus_route_detail;
    }

    /**
     * 加载数据
     */
    private void loadExtras() {
        // The extra keys bus_path and bus_result must match the sender; everything initView does
        // next needs busPath.
        Intent intent = getIntent();
        if (intent != null) {
            busPath = intent.getParcelableExtra("bus_path");
            busRouteResult = intent.getParcelableExtra("bus_result");
        }
    }

    /**
     * 显示段落
     */
    private void showSegments() {
        ListView detailLists = findViewById(R.id.bus_segment_list);
        // One list row per step of the path.
        BusSegmentAdapter busSegmentAdapter = new BusSegmentAdapter(this, busPath.getSteps());
        detailLists.setAdapter(busSegmentAdapter);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initView() {
        loadExtras();
        TextView firstLineText = findViewById(R.id.firstline);
        TextView secondLineText = findViewById(R.id.secondline);
        String des = MapUtils.getBusPathTitle(busPath);
        firstLineText.setText(des);
        String dur = MapUtils.formatDuration((int) busPath.getDuration());
        // The cost is appended unformatted with the currency suffix, so a cost of 2.0 shows as
        // 2.0元.
        String cost = "" + busPath.getCost() + "元";
        secondLineText.setText(dur + " - " + cost);
        showSegments();

    }

    /**
     * 设置页面显示标题
     */
    @Override
    protected String getTitleText() {
        return "公交路线详情";
    }

    /**
     * 监听事件
     */
    @Override
    public void initData() {

    }
}
