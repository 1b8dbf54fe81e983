// Replaces entity.SectionEntity of BaseRecyclerViewAdapterHelper 2.x (com.github.CymChad, JitPack only).
// Working replacement written from the callers in this tree (the bound of BaseSectionQuickAdapter; item.t).
package com.chad.library.adapter.base.entity;

public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.t = t;
    }
}
