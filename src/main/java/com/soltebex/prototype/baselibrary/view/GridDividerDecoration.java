/*
 * Draws a thin grey line along the right and bottom edges of every grid cell: getItemOffsets
 * reserves the space and onDraw paints it beneath the items.
 */
package com.soltebex.prototype.baselibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.soltebex.txutils.util.DensityUtils;

/**
 * 网格分割线：每个格子的右边和下边各画一条细线
 */
public class GridDividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int size;

    public GridDividerDecoration(Context context) {
        paint.setColor(Color.parseColor("#e5e5e5"));
        // Half a dp, kept at a minimum of one pixel so that a value rounded down to zero still
        // shows a line.
        size = Math.max(1, DensityUtils.dp2px(context, 0.5f));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, size, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bottom strip runs size pixels past the right edge to fill the corner where it
            // meets the right strip.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + size, child.getBottom() + size, paint);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
        }
    }
}
