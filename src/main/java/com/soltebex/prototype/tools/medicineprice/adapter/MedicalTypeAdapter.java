/*
 * Adapter behind the medicine type picker. Each key of the given map becomes a group row with a
 * text title and an arrow that follows the expanded state. The single child row under each group
 * is a grid of that key's ServiceType names. Clicking a grid cell opens MedicalListActivity for
 * the matching ServiceType. The map is held by reference, while the group names are copied into a
 * list at construction.
 */
package com.soltebex.prototype.tools.medicineprice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.soltebex.prototype.tools.R;
import com.soltebex.prototype.tools.medicineprice.activity.MedicalListActivity;
import com.soltebex.prototype.tools.serviceprice.model.ServiceType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Expandable list with one group per map key. Each group has a single child, a grid of every
 * ServiceType under that key.
 */
public class MedicalTypeAdapter extends BaseExpandableListAdapter implements AdapterView.OnItemClickListener {

    private List<String> groups;
    /**
     * getChildView sets this to the list of the group it drew last. onItemClick indexes this list
     * with the clicked grid position.
     */
    private List<ServiceType> children;
    private LayoutInflater inflater;
    private Context context;
    private LinkedHashMap<String,List<ServiceType>> groupMap;

    public MedicalTypeAdapter(Context context, LinkedHashMap<String,List<ServiceType>> map) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.groupMap = map;
        //获取数据列表
        Set<String> keys = map.keySet();
        groups = new ArrayList<>();
        // groups is a snapshot of the keys in the map's insertion order, so keys added to the map
        // later do not appear as groups.
        groups.addAll(keys);
    }


    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group has exactly one child, the grid. getChild returns the whole ServiceType list
        // for the group.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupMap.get(groups.get(groupPosition));
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // The ids are positions, which holds as long as the groups list never changes after
        // construction.
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.tools_medicine_type_group,parent,false);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.xiaoguo);
            holder.titleView = (TextView) convertView.findViewById(R.id.medicine_type_group);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder)convertView.getTag();
        }
        // The arrow is set in both branches because the row may be recycled from the other state.
        if(isExpanded)
        {
            holder.arrowView.setImageResource(R.drawable.tools_arrow_under);
        }
        else {
            holder.arrowView.setImageResource(R.drawable.tools_arrow_right);
        }
        holder.titleView.setText(groups.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.tools_medicine_type_child,parent,false);
            holder.gridView = (GridView) convertView.findViewById(R.id.medicine_type_item);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }

        // A new SimpleAdapter is built on every call, mapping each ServiceType name under the key
        // text to the single centred text view. For a group of three types, the grid shows three
        // cells in list order.
        List<Map<String,String>> dataList = new ArrayList<>();

        children = groupMap.get(groups.get(groupPosition));

        for(int i = 0; i < children.size(); i++)
        {
            Map<String,String> map = new HashMap<>();
            map.put("text",children.get(i).getName());
            dataList.add(map);
        }

        SimpleAdapter gridAdapter = new SimpleAdapter(context,dataList,R.layout.tools_simple_list_center,new String[]{"text"},new int[]{R.id.simple_list_center});
        holder.gridView.setAdapter(gridAdapter);
        holder.gridView.setOnItemClickListener(this);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is the grid cell index. It matches the index in children because the cells are
        // built from children in order.
        MedicalListActivity.start(context, children.get(position));
    }

    /**
     * Both row types share this holder: group rows fill titleView and arrowView, and child rows
     * fill only gridView.
     */
    class ViewHolder {
        TextView titleView;
        ImageView arrowView;
        GridView gridView;
    }
}
