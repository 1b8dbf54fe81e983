/*
 * Lists the floors of one outpatient area, named by an intent extra, and opens the plan image for
 * a tapped floor. The area name is read before the title is requested and drives both the row data
 * and the image choice. Rows come from build.xml, which is parsed into a map keyed by area name.
 * They are copied into the floors list given to the adapter, so that list is cleared and refilled
 * in place rather than replaced. Pull-to-refresh reruns the same load.
 */
package com.soltebex.prototype.hospital.navigation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.soltebex.prototype.hospital.R;
import com.soltebex.prototype.hospital.navigation.adapter.FloorAdapter;
import com.soltebex.prototype.hospital.navigation.model.Build;
import com.soltebex.prototype.hospital.navigation.util.XmlUtils;
import com.soltebex.txutils.activity.base.BaseTxTitleActivity;
import com.soltebex.txutils.activity.recyclerview.DividerItemDecoration;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HospitalIndoorListActivity extends BaseTxTitleActivity implements SwipeRefreshLayout.OnRefreshListener, BaseTxAdapter.OnItemClickListener{
    private static final String EXTRA_AREA="extra_area";

    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Passed to FloorAdapter in initData and refilled in place by initListener; onItemClick
     * indexes it by row position.
     */
    protected List<Build> floors=new ArrayList<>();
    protected BaseTxAdapter<Build> adapter;

    /**
     * Set in preCreate from the extra; it stays null if the activity was started without one.
     */
    private String areaName;

    // Floor plan images per area, indexed by list position
    private int[][] floorImages={
            {
                    R.drawable.hospital_outpatient_floor_one,
                    R.drawable.hospital_outpatient_floor_two,
                    R.drawable.hospital_outpatient_floor_three,
                    R.drawable.hospital_outpatient_floor_four,
                    R.drawable.hospital_outpatient_floor_five,
                    R.drawable.hospital_outpatient_floor_six
            },
            {
                    R.drawable.hospital_mas_floor_one,
                    R.drawable.hospital_mas_floor_two,
                    R.drawable.hospital_mas_floor_three,
                    R.drawable.hospital_mas_floor_four,
                    R.drawable.hospital_mas_floor_five
            },
            {
                    R.drawable.hospital_children_floor_one,
                    R.drawable.hospital_children_floor_two,
                    R.drawable.hospital_children_floor_two
            }
    };

    /**
     * Only the area name travels in the intent; everything else is looked up from it on the new
     * screen.
     */
    public static void start(Context context,String areaName){
        Intent intent=new Intent(context,HospitalIndoorListActivity.class);
        intent.putExtra(EXTRA_AREA,areaName);
        context.startActivity(intent);
    }

    @Override
    protected void preCreate(Bundle savedInstanceState) {
        // getTitleText simply returns this field, so it has to be set before the title is
        // requested.
        areaName = getIntent().getStringExtra(EXTRA_AREA);
    }

    @Override
    protected String getTitleText() {
        return areaName;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hospital_activity_indoor_list;
    }

    @Override
    public void initData() {
        srl.setOnRefreshListener(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new DividerItemDecoration(this,1));
        // The adapter receives the same floors list that initListener later fills.
        adapter=new FloorAdapter(floors);
        adapter.setOnItemClickListener(this);
        rv.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // Also run from onRefresh, so every pull parses build.xml again from scratch, on this
        // thread, between the two setRefreshing calls.
        srl.setRefreshing(true);
        LinkedHashMap<String, List<Build>> buildMap = XmlUtils.parseMap(this, Build.class, "build.xml");
        // Cleared before the lookup, so an area that is absent from the map leaves the list empty.
        floors.clear();
        List<Build> itemFloors = buildMap.get(areaName);
        if(itemFloors!=null&&itemFloors.size()>0){
            floors.addAll(itemFloors);
            adapter.notifyDataSetChanged();
        }
        srl.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        initListener();
    }

    @Override
    public void onItemClick(View v, int pos) {
        // The title is the row's floor text followed by the plan suffix; a floor of 3F, for
        // example, gets the suffix appended to 3F.
        String floor = floors.get(pos).getFloor() + "平面图";
        // The area name picks a row of floorImages: the first two names map to rows 0 and 1, and
        // every other name maps to row 2. pos then selects the column, so tapping position 2 in
        // the first area opens that area's third image.
        switch (areaName){
            case "综合门诊区":
                HospitalFloorActivity.start(this,floor,floorImages[0][pos]);
                break;
            case "母子门诊区":
                HospitalFloorActivity.start(this,floor,floorImages[1][pos]);
                break;
            default:
                HospitalFloorActivity.start(this,floor,floorImages[2][pos]);
                break;
        }
    }
}
