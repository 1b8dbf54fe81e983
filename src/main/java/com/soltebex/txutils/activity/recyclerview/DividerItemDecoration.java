/*
 * Subclass of the support library's DividerItemDecoration whose one-argument constructor defaults
 * to vertical orientation.
 */
package com.soltebex.txutils.activity.recyclerview;

import android.content.Context;

/**
 * 列表分割线（主题的 listDivider），默认竖直列表
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context) {
        // VERTICAL is inherited from the support class.
        this(context, VERTICAL);
    }

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
