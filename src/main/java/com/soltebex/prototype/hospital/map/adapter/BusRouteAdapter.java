/*
 * Lists the bus plans of one route search result. Each row shows the plan's lines joined into a
 * title, plus its duration and distance. A tap opens the detail screen with the chosen plan and
 * the whole result as extras. Count and items are read from the result's path list on every call.
 */
package com.soltebex.prototype.hospital.map.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.soltebex.prototype.hospital.R;
import com.soltebex.prototype.hospital.map.activity.MapRouteBusDetailActivity;
import com.soltebex.prototype.hospital.map.toast.MapUtils;

/**
 * 公交方案列表：每行一个方案（线路、时长、距离），点击打开方案详情
 */
public class BusRouteAdapter extends BaseAdapter {
    private final Context context;
    private final BusRouteResult result;

    public BusRouteAdapter(Context context, BusRouteResult result) {
        this.context = context;
        this.result = result;
    }

    @Override
    public int getCount() {
        return result.getPaths().size();
    }

    @Override
    public BusPath getItem(int position) {
        return result.getPaths().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is given; only new rows are inflated, with
        // attachToRoot false so the list attaches them itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.hospital_item_bus_route, parent, false);
        }
        // Final so the click listener below can capture it.
        final BusPath path = getItem(position);
        ((TextView) convertView.findViewById(R.id.bus_path_title)).setText(MapUtils.getBusPathTitle(path));
        ((TextView) convertView.findViewById(R.id.bus_path_desc)).setText(MapUtils.formatDuration((int) path.getDuration())
                + " | " + MapUtils.formatDistance((int) path.getDistance()));
        // The listener is set again on every bind, so a recycled row opens the plan now at this
        // position and not the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MapRouteBusDetailActivity.class);
                intent.putExtra("bus_path", path);
                intent.putExtra("bus_result", result);
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
