/*
 * Adapts a list of items to ListView-style rows, reusing each row's holder through the view tag.
 * getView hands off to obtainView, which builds a row only when no recycled view is given: it
 * inflates layoutId when it is positive, otherwise calls createView, then lets the subclass fill
 * the holder once with initHolder. Each call ends in bindHolder with the item at that position.
 */
package com.soltebex.prototype.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<V> extends BaseAdapter {

    private int layoutId;
    protected List<V> items;
    protected Context context;
    private LayoutInflater inflater;

    /**
     * The inflater is fetched once here and reused for every new row.
     */
    public BaseListAdapter(Context context, int layoutId, List<V> items) {
        this.items = items;
        this.context = context;
        this.layoutId = layoutId;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public View obtainView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            holder = new ViewHolder();
            // without a layout resource the subclass builds the row itself
            if (layoutId > 0) {
                convertView = inflater.inflate(this.layoutId, parent, false);
            } else {
                convertView = createView();
            }
            initHolder(holder, convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row must have come from this adapter, since its tag is cast straight back
            // to the holder.
            holder = (ViewHolder) convertView.getTag();
        }
        bindHolder(holder, items.get(position), position);
        return convertView;
    }

    /**
     * Returns null by default, so a subclass built with a layoutId of zero or less must override
     * it, or setTag fails on the null row.
     */
    public View createView(){
        return null;
    }

    @Override
    public int getCount() {
        return null == items? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return null == items ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return obtainView(position,convertView,parent);
    }

    protected abstract void initHolder(ViewHolder h, View convertView);

    public abstract void bindHolder(ViewHolder h, V bean, final int position);

}
