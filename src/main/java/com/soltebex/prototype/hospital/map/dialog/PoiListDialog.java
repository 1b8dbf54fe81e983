/*
 * Shows POI search results in a list dialog and reports which one the user picks. The constructor
 * that takes the list also builds the adapter, and onCreate binds that adapter to the layout's
 * ListView. A row tap closes the dialog, then hands the matching PoiItem to the listener given
 * through setListener. That listener has to be set before the dialog is shown, because the tap
 * handler calls it without a check.
 */
package com.soltebex.prototype.hospital.map.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.amap.api.services.core.PoiItem;
import com.soltebex.prototype.hospital.R;
import com.soltebex.prototype.hospital.map.adapter.PoiResultAdapter;

import java.util.List;

public class PoiListDialog extends Dialog implements AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {
    /**
     * The same list the adapter displays; a tapped row's position indexes into it to find the item
     * passed to the listener.
     */
    private List<PoiItem> poiItems;
    private PoiResultAdapter adapter;
    protected OnPoiClickListener listener;

    public PoiListDialog(Context context) {
        // Uses the platform's standard dialog theme and sets no list or adapter.
        this(context, android.R.style.Theme_Dialog);
    }

    public PoiListDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * 构造函数
     *
     * @param context  上下文
     * @param poiItems 列表数据
     */
    public PoiListDialog(Context context, List<PoiItem> poiItems) {
        // Chains to the theme constructor first, so the dialog is created before the list is
        // stored.
        this(context, android.R.style.Theme_Dialog);
        this.poiItems = poiItems;
        // The adapter is built here, before onCreate runs, so onCreate only has to attach it.
        adapter = new PoiResultAdapter(context, poiItems);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set first, so that the following findViewById can find the list
        // in this layout.
        super.setContentView(R.layout.hospital_route_search_list_poi);
        ListView lv = (ListView) findViewById(R.id.ListView_nav_search_list_poi);
        lv.setAdapter(adapter);
        // Row taps are handled by this anonymous listener, not by the class's own onItemClick
        // override.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismisses before the callback, so the dialog is already closed when the listener
                // runs. For example, tapping row 2 closes the dialog and passes poiItems.get(2)
                // on.
                dismiss();
                listener.onListItemClick(PoiListDialog.this, poiItems.get(position));
            }
        });
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * 设置用户选中列表中item后的监听器接口.
     */
    public interface OnPoiClickListener {
        /**
         * 此方法会在用户选中列表中的一个item后回调.
         *
         * @param dialog 对话窗
         * @param item   用户选中的item
         */
        void onListItemClick(PoiListDialog dialog, PoiItem item);
    }

    /**
     * 设置监听器.
     *
     * @param listener 监听器
     */
    public void setListener(OnPoiClickListener listener) {
        this.listener = listener;
    }
}
