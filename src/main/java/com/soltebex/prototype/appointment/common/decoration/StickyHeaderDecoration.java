/*
 * Turns a RecyclerView list into labelled groups whose header stays pinned at the top while
 * scrolling. HeaderProvider supplies each adapter position's label, and consecutive positions with
 * equal labels form one group. getItemOffsets reserves headerHeight above each labelled group
 * start. onDraw paints optional dividers and then the headers into those gaps, and onDrawOver
 * paints the current group's header over the items at the top edge. The setters change the shared
 * paints; setTextSize and setTextPaint also refresh fontMetrics, which every text baseline depends
 * on.
 */
package com.soltebex.prototype.appointment.common.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import com.soltebex.prototype.appointment.R;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Static, so all instances share these two values and each constructor overwrites them; they
     * are read only to seed the paints in the constructor.
     */
    private static int sHeaderBgColor;
    private static int sTextColor;
    /**
     * Kept for resolving color resource ids in the Res setters.
     */
    private Context context;
    /**
     * Null by default; while null, no dividers are drawn and header backgrounds fill the whole
     * reserved gap.
     */
    private Drawable divider;
    private Paint bgPaint;
    private TextPaint textPaint;
    private HeaderProvider provider;
    private int headerHeight;
    /**
     * Cached metrics of textPaint behind getTextHeight; they are only re-read when the text size
     * or the paint changes.
     */
    private Paint.FontMetrics fontMetrics;

    /**
     * Returns the label for an adapter position, or null for an unlabelled one; isLastInGroup
     * relies on it throwing IndexOutOfBoundsException past the end.
     */
    public interface HeaderProvider {
        String getHeader(int position);
    }

    public void setDivider(@NonNull Drawable divider) {
        this.divider = divider;
    }

    /**
     * 是否加粗
     */
    public void setFakeBold(boolean fakeBold) {
        textPaint.setFakeBoldText(fakeBold);
    }

    /**
     * 字体大小 px
     */
    public void setTextSize(int textSize) {
        // The metrics are re-read so the header text stays vertically centred at the new size.
        textPaint.setTextSize(textSize);
        fontMetrics = textPaint.getFontMetrics();
    }

    /**
     * 对齐方式
     */
    public void setTextAlign(Paint.Align align) {
        // Text is always drawn at x = left + 30, so this picks whether the start, centre or end of
        // the text sits there.
        textPaint.setTextAlign(align);
    }

    /**
     * 字体颜色
     */
    public void setTextColor(@ColorInt int color) {
        textPaint.setColor(color);
    }

    /**
     * 字体颜色 (资源id)
     */
    public void setTextColorRes(@ColorRes int colorId) {
        textPaint.setColor(ContextCompat.getColor(context, colorId));
    }

    /**
     * Paint paint
     * TextColor, TextSize, TextAlign,UnderLine,TypeFace,TextScaleX等
     */
    public void setTextPaint(@NonNull TextPaint textPaint) {
        // Replaces the paint, so text settings made earlier are lost unless they are set on the
        // new paint, and later setters act on the new one.
        this.textPaint = textPaint;
        fontMetrics = textPaint.getFontMetrics();
    }


    /**
     * header高度
     */
    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
    }

    /**
     * header背景颜色
     */
    public void setHeaderBgColor(@ColorInt int color) {
        bgPaint.setColor(color);
    }

    /**
     * header背景颜色 (资源id)
     */
    public void setHeaderBgColorRes(@ColorRes int colorId) {
        bgPaint.setColor(ContextCompat.getColor(context, colorId));
    }


    /**
     * 黑色文字 = #333333
     * headerBg = @color/darker_bg
     */
    public StickyHeaderDecoration(Context context, HeaderProvider headerProvider) {
        sHeaderBgColor = context.getResources().getColor(R.color.darker_bg);
        sTextColor = Color.parseColor("#333333");

        this.context = context;
        this.provider = headerProvider;
        textPaint = new TextPaint();
        textPaint.setColor(sTextColor);
        textPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.sp_16));
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.LEFT);
        // Header height is read from a dimension resource in pixels; getDimensionPixelOffset
        // truncates rather than rounds.
        headerHeight = context.getResources().getDimensionPixelOffset(R.dimen.dp_40);
        bgPaint = new Paint();
        bgPaint.setColor(sHeaderBgColor);
        fontMetrics = textPaint.getFontMetrics();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView
            .State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);

        // Space is reserved only for group starts with a non-null label; drawHeaders relies on
        // that room being above the child.
        if (provider.getHeader(position) != null && isGroupStart(position)) {
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        // Dividers are painted first; drawHeaders then starts each background one divider height
        // lower so the divider under the previous item stays visible.
        if (divider != null) {
            drawDividers(canvas, parent, left, right, childCount);
        }
        drawHeaders(canvas, parent, left, right, childCount);

    }

    private void drawDividers(Canvas canvas, RecyclerView parent, int left, int right, int
            childCount) {
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view
                    .getLayoutParams();
            // One divider goes under every child, just below its bottom margin.
            int top = view.getBottom() + layoutParams.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
            int position = parent.getChildAdapterPosition(view);
            // Group starts also get a divider along their top edge, the border between the header
            // band and the item.
            if (isGroupStart(position)) {
                top = view.getTop();
                bottom = top + divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
        }
    }

    private void drawHeaders(Canvas canvas, RecyclerView parent, int left, int right, int
            childCount) {
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            if (isGroupStart(position)) {
                String text = provider.getHeader(position);
                // A null label ends the whole pass, so later group starts in view get no inline
                // header in this frame.
                if (text == null) return;

                int bottom = view.getTop();
                int top = bottom - headerHeight;
                if (divider == null) {
                    canvas.drawRect(left, top, right, bottom, bgPaint);
                } else {
                    top = top + divider.getIntrinsicHeight();
                    canvas.drawRect(left, top, right, bottom, bgPaint);
                }
                // Baseline example: headerHeight 80 and text height 44 give bottom - 40 + 11 =
                // bottom - 29, roughly centring the text in the band; x sits a fixed 30 px in from
                // the left padding.
                canvas.drawText(text, left + 30, bottom - headerHeight / 2 + (float)
                        getTextHeight() / 4, textPaint);
            }
        }

    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        // The cast requires a LinearLayoutManager or a subclass; the pinned label belongs to the
        // first visible position.
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        String text = provider.getHeader(position);
        if (text == null) return;

        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            // The check uses the first visible position, not each child; when that item ends its
            // group, the first child whose bottom has risen within headerHeight of the top pushes
            // the pinned header up.
            if (isLastInGroup(position)) {
                int top = view.getBottom();
                // Example: headerHeight 80 and bottom 50 draw the band from 0 to 50 and move the
                // baseline up by 30, so the header slides off as the next group arrives.
                if (top <= headerHeight) {
                    canvas.drawRect(left, 0, right, top, bgPaint);
                    if (divider != null) {
                        int bottom = top + divider.getIntrinsicHeight();
                        divider.setBounds(left, top, right, bottom);
                        divider.draw(canvas);
                    }
                    canvas.drawText(text, left + 30, headerHeight / 2 + (float) getTextHeight() / 4 -
                            (headerHeight - top), textPaint);
                    return;
                }
            }

        }
        // Normal case: a full band at y 0, ignoring top padding, with the divider just under it.
        canvas.drawRect(left, 0, right, headerHeight, bgPaint);
        if (divider == null) {
            canvas.drawText(text, left + 30, headerHeight / 2 + (float) getTextHeight() / 4,
                    textPaint);
        } else {
            int top = headerHeight;
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
            canvas.drawText(text, left + 30, headerHeight / 2 + (float) getTextHeight() / 4, textPaint);
        }
    }

    /**
     * Position 0 always starts a group. Any other position starts one when its label differs from
     * the previous label; a null label equals only another null label.
     */
    private boolean isGroupStart(int position) {
        if (position == 0) {
            return true;
        } else {
            String prevGroup = provider.getHeader(position - 1);
            String thisGroup = provider.getHeader(position);
            return !TextUtils.equals(prevGroup, thisGroup);
        }
    }

    /**
     * A position past the end counts as a group end when the provider throws
     * IndexOutOfBoundsException there (a list's get past its end). Other exceptions propagate.
     */
    private boolean isLastInGroup(int position) {
        String thisGroup = provider.getHeader(position);
        String nextGroup;
        try {
            nextGroup = provider.getHeader(position + 1);
        } catch (IndexOutOfBoundsException exception) {
            return true;
        }
        return !thisGroup.equals(nextGroup);
    }

    /**
     * Full line height from font top to bottom, rounded up; for example top -38.0 and bottom 9.8
     * give 48.
     */
    private double getTextHeight() {
        return Math.ceil(fontMetrics.bottom - fontMetrics.top);
    }
}
