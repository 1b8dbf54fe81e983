/*
 * Pairs a list item type with an untyped payload, so a multi-type list adapter can pick the row
 * layout from getItemType and cast getData to match.
 */
package com.soltebex.prototype.fee.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 门诊详情条目：处方（CfListBean）或收费项目（FeeListBean）
 */
public class OutPatientDetailEntity implements MultiItemEntity {
    private Integer itemType;
    private Object data;

    public OutPatientDetailEntity(Integer itemType, Object data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Object getData() {
        return data;
    }
}
