// Replaces entity.MultiItemEntity of BaseRecyclerViewAdapterHelper 2.x (com.github.CymChad, JitPack only).
// Working replacement written from the callers in this tree (the bound of BaseMultiItemQuickAdapter).
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
