/*
 * Base list adapter that reuses item views through a ViewHolder stored in each view's tag. getView
 * inflates the layout, or asks the subclass for a view, only when no recycled view is given, lets
 * initHolder fill a fresh holder once, and then calls bindItem for every position. Subclasses
 * supply only holder setup and binding.
 */
package com.soltebex.prototype.hospital.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class ViewHolderAdapter<V> extends BaseAdapter {

    protected Context context;
    /**
     * May be null; getCount then reports 0, so the list never asks for a view.
     */
    protected List<V> items;
    private int layoutResId;
    private LayoutInflater inflater;

    public ViewHolderAdapter(Context context, int layoutResId, List<V> items) {
        this.items = items;
        this.context = context;
        this.layoutResId = layoutResId;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list counts as empty rather than throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        return obtainView(position, view, parent);
    }

    public View obtainView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A null view means the list has none to recycle, so a new view and holder are built and
        // tied together through the tag.
        if (view == null) {
            // without a layout resource the subclass supplies the item view
            view = layoutResId > 0 ? inflater.inflate(layoutResId, parent,false) : createEmptyView();
            holder = new ViewHolder();
            initHolder(holder, view);
            view.setTag(holder);
        } else {
            // A recycled view always carries the holder set when it was built, so lookups from
            // initHolder are not repeated.
            holder = (ViewHolder) view.getTag();
        }
        // Runs for new and recycled views alike, so bindItem must overwrite every field it sets.
        bindItem(holder, items.get(position), position);
        return view;
    }

    /**
     * Returns null by default, so an adapter built with a layout id of zero or less must override
     * this to return a view.
     */
    public View createEmptyView() {
        return null;
    }

    protected abstract void initHolder(ViewHolder holder, View view);

    public abstract void bindItem(ViewHolder holder, V item, int position) ;
}
