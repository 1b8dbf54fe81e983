/*
 * Turns a bus plan's steps into one text row per segment: an origin row, one row for each bus line
 * with its name and distance, and a closing arrival row.
 */
package com.soltebex.prototype.hospital.map.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.soltebex.prototype.hospital.R;
import com.soltebex.prototype.hospital.map.toast.MapUtils;
import com.soltebex.prototype.hospital.map.toast.NavigationTexts;

import java.util.ArrayList;
import java.util.List;

/**
 * 公交方案的分段：出发地、依次乘坐的线路、目的地，每段一行
 */
public class BusSegmentAdapter extends ArrayAdapter<String> {

    public BusSegmentAdapter(Context context, List<BusStep> steps) {
        // segments is static because it runs inside the super call, before the instance exists.
        super(context, R.layout.hospital_item_bus_segment, segments(steps));
    }

    private static List<String> segments(List<BusStep> steps) {
        List<String> rows = new ArrayList<>();
        rows.add(NavigationTexts.origin);
        for (BusStep step : steps) {
            // A step with several lines adds one row for each line and a step with none adds
            // nothing, so an empty step list still gives two rows.
            for (RouteBusLineItem line : step.getBusLines()) {
                rows.add(NavigationTexts.ride + " " + line.getBusLineName() + " "
                        + MapUtils.formatDistance((int) line.getDistance()));
            }
        }
        rows.add(NavigationTexts.arrive + NavigationTexts.destination);
        return rows;
    }
}
