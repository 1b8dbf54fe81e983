/*
 * List item for grouped lists; group headers report type 1 and content rows type 0 to
 * MultiItemAdapter.
 */
package com.soltebex.txutils.adapter.base.entity;

/**
 * 分组条目：isHeader 为 true 时是组头（header），否则是内容（t）
 */
public class SectionEntity<T> extends MultiItemEntity {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(T t) {
        this.isHeader = false;
        this.t = t;
    }

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    @Override
    public int getItemType() {
        // Adapters using this must register layouts for both 0 and 1 with addItemType.
        return isHeader ? 1 : 0;
    }
}
