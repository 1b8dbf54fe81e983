/*
 * Draws grey header bands with a group label above the first item of each run of equal tags in a
 * RecyclerView, and pins the first visible item's label at the top. groups is indexed by layout
 * position in step with the adapter, so it needs one entry per item. getItemOffsets reserves
 * headerHeight above position 0 and above each item whose non-null tag differs from the previous
 * one. onDraw paints into those gaps by the same rule, and onDrawOver paints the pinned band over
 * the items afterwards. One Paint is shared, and its color is switched before each rectangle and
 * each piece of text.
 */
package com.soltebex.prototype.appointment.common.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.soltebex.prototype.appointment.dept.model.GroupDept;

import java.util.List;

/**
 * 包含群组Header的ItemDecoration
 */
public class GroupHeaderDecoration extends RecyclerView.ItemDecoration {
    private Paint paint;
    /**
     * 对应的group实体列表
     */
    private List<GroupDept> groups;

    /**
     * header所在view的高度
     */
    private int headerHeight;
    /**
     * 绘制文本的范围
     */
    private Rect textBounds;
    /**
     * 背景色
     */
    private static int sBackgroundColor = Color.parseColor("#efeded");
    /**
     * 文本颜色
     */
    private static int sHeaderTextColor = Color.parseColor("#646464");

    /**
     * 文本的paddingLeft
     */
    private int textPadding;

    /**
     * Static but set in the constructor, so the latest instance's value is shared by all; each
     * instance's paint already holds its own size.
     */
    private static int sTextSize;

    /**
     * 初始化相关变量
     */
    public GroupHeaderDecoration(Context context, List<GroupDept> groups) {
        this.groups = groups;
        paint = new Paint();
        textBounds = new Rect();
        // 30 dp converted to pixels and truncated by the cast; at density 2.0 this is 60.
        headerHeight = (int) TypedValue.applyDimension(TypedValue
                .COMPLEX_UNIT_DIP, 30, context.getResources()
                .getDisplayMetrics());
        sTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context
                .getResources().getDisplayMetrics());
        // Left inset of the label, measured from the child's own left padding.
        textPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context
                .getResources().getDisplayMetrics());

        paint.setTextSize(sTextSize);
        paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        RecyclerView.LayoutParams layoutParams;
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = layoutParams.getViewLayoutPosition();
            // Views with no layout position (-1) get neither an offset nor a header.
            if (position > -1) {
                if (position == 0) {
                    drawHeader(c, left, right, child, layoutParams, position);
                } else {
                    // Must match the rule in getItemOffsets exactly, otherwise a band is painted
                    // over an item or a reserved gap stays blank.
                    if (groups.get(position).getTag() != null) {
                        if (!groups.get(position).getTag().equals(groups.get(position -
                                1).getTag())) {
                            drawHeader(c, left, right, child, layoutParams, position);
                        }
                    }
                }
            }
        }
    }

    /**
     * 绘制Header
     */
    private void drawHeader(Canvas c, int left, int right, View child,
                            RecyclerView.LayoutParams layoutParams, int position) {
        paint.setColor(sBackgroundColor);
        c.drawRect(left, child.getTop() - layoutParams.topMargin - headerHeight,
                right, child.getTop() - layoutParams.topMargin, paint);
        paint.setColor(sHeaderTextColor);
        // The text bounds measure the tag's height so its baseline can be centred in the band.
        paint.getTextBounds(groups.get(position).getTag(), 0, groups.get(position).getTag()
                .length(), textBounds);
        // Baseline example: headerHeight 60 and text height 22 place it (30 - 11) = 19 px above
        // the band's bottom edge.
        c.drawText(groups.get(position).getTag(), child.getPaddingLeft() +
                        textPadding,
                child.getTop() - layoutParams.topMargin - (headerHeight / 2 - textBounds.height
                        () / 2), paint);
    }


    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Requires a LinearLayoutManager; the result is -1 when no item is visible, and the check
        // below skips that case.
        int pos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();

        if (groups.size() > 0 && pos >= 0) {
            String tag = groups.get(pos).getTag();
            if (tag == null) {
                return;
            }
            // Only this child's left padding is used, to line the pinned label up with the inline
            // ones.
            View child = parent.findViewHolderForLayoutPosition(pos).itemView;
            paint.setColor(sBackgroundColor);
            // The band starts at the parent's top padding and is drawn after the items, so it
            // covers whatever has scrolled under it.
            c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent
                    .getRight() - parent.getPaddingRight(), parent.getPaddingTop() +
                    headerHeight, paint);
            paint.setColor(sHeaderTextColor);
            paint.getTextBounds(tag, 0, tag.length(), textBounds);
            c.drawText(tag, child.getPaddingLeft() + textPadding,
                    parent.getPaddingTop() + headerHeight - (headerHeight / 2 - textBounds
                            .height() / 2), paint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView
            parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view
                .getLayoutParams();
        int position = layoutParams.getViewLayoutPosition();
        if (position > -1) {
            if (position == 0) {
                outRect.set(0, headerHeight, 0, 0);
            } else {
                if (this.groups.get(position).getTag() != null) {
                    if (!this.groups.get(position)
                            .getTag().equals(this.groups.get(position - 1).getTag())) {
                        outRect.set(0, headerHeight, 0, 0);
                        return;
                    }
                }
                // Items inside a group, or items with a null tag, get no extra space.
                outRect.set(0, 0, 0, 0);
            }
        }
    }
}
