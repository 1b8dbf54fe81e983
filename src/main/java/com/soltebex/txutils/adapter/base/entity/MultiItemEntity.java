/*
 * Base for list items that report an integer type, which MultiItemAdapter maps to a layout.
 */
package com.soltebex.txutils.adapter.base.entity;

/**
 * 多布局条目，getItemType() 选择布局（MultiItemAdapter.addItemType）
 */
public abstract class MultiItemEntity {

    public abstract int getItemType();
}
