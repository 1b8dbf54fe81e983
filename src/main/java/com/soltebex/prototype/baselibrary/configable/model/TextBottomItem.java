/*
 * A grid item reporting type 1, which GridAdapter binds to item_op_text_bottom with only a name
 * and an icon.
 */
package com.soltebex.prototype.baselibrary.configable.model;

/**
 * 文字在下宫格 实体类
 */

public class TextBottomItem extends BaseGridItem {

    public TextBottomItem() {
        super();
    }

    public TextBottomItem(String name, int resId, String action) {
        super(name, resId, action);
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
