/*
 * A grid item reporting type 2, which GridAdapter binds to item_op_text_right, including its
 * subtitle.
 */
package com.soltebex.prototype.baselibrary.configable.model;

/**
 * 文字在右宫格 实体类
 */

public class TextRightItem extends BaseGridItem {

    public TextRightItem(String name, int resId, String action) {
        super(name, resId, action);
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
