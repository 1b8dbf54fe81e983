/*
 * Adapter whose data rows pick a layout by item type: subclasses register type-to-layout pairs
 * with addItemType, each item's getItemType becomes its view type, and getItemLayoutId looks the
 * layout up.
 */
package com.soltebex.txutils.adapter.base;

import android.util.SparseIntArray;

import com.soltebex.txutils.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 按条目的 getItemType() 选择布局的适配器
 */
public abstract class MultiItemAdapter<T extends MultiItemEntity> extends BaseTxAdapter<T> {
    private final SparseIntArray layouts = new SparseIntArray();

    public MultiItemAdapter(List<T> data) {
        // Passes 0 because the single default layout is never used once getItemLayoutId is
        // overridden.
        super(0, data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return data.get(position).getItemType();
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // SparseIntArray returns 0 for an unregistered type, which is not a layout, so every type
        // in use must be added first.
        return layouts.get(viewType);
    }
}
