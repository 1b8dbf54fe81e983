/*
 * Feeds AMap POI search results to a list, one row per PoiItem with its title and an address line.
 * Rows reuse recycled views, and the list given to the constructor is read directly on each call.
 */
package com.soltebex.prototype.hospital.map.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.soltebex.prototype.hospital.R;

import java.util.List;

public class PoiResultAdapter extends BaseAdapter {
    private List<PoiItem> poiItems = null;
    private LayoutInflater inflater;

    public PoiResultAdapter(Context context, List<PoiItem> pois) {
        poiItems = pois;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return poiItems.size();
    }

    @Override
    public Object getItem(int itemId) {
        // Returns the position itself rather than the PoiItem at it.
        return itemId;
    }

    @Override
    public long getItemId(int itemId) {
        return itemId;
    }

    @Override
    public View getView(int itemId, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is given; the text views are looked up again on every
        // call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.hospital_poi_result_list, parent, false);
        }
        TextView poiName = (TextView) convertView.findViewById(R.id.poiName);
        TextView poiAddress = (TextView) convertView.findViewById(R.id.poiAddress);

        poiName.setText(poiItems.get(itemId).getTitle());
        // The snippet serves as the address; without one the row shows "地址:中国" ("Address: China").
        poiAddress.setText("地址:" + (poiItems.get(itemId).getSnippet() != null ? poiItems.get(itemId).getSnippet() : "中国"));

        return convertView;
    }

}
