/*
 * Grid cell entity with a display name, an int icon and an action string. Only the three-argument
 * constructor fills these in, and they are only read afterwards. The no-argument constructor
 * leaves them as null and 0.
 */
package com.soltebex.prototype.baselibrary.configable.model;

import com.soltebex.txutils.adapter.base.entity.MultiItemEntity;

/**
 * 宫格实体类：名称、图标、点击打开的路由（action），getItemType() 选择布局
 */
public abstract class BaseGridItem extends MultiItemEntity {
    private String name;
    private int icon;
    private String action;
    private String subName;

    public BaseGridItem() {
    }

    public BaseGridItem(String name, int icon, String action) {
        this.name = name;
        this.icon = icon;
        this.action = action;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public String getAction() {
        return action;
    }

    public String getSubName() {
        return subName;
    }
}
