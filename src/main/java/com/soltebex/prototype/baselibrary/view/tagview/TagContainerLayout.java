/*
 * Lays out one styled TagView per string in a single horizontal row. The colour, border and click
 * setters only store values, and setTags reads them while it rebuilds the row, so they must be
 * called before setTags to take effect.
 */
package com.soltebex.prototype.baselibrary.view.tagview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

/**
 * 标签容器：每个文字一个 TagView，横向排列
 */
public class TagContainerLayout extends LinearLayout {
    private int tagTextColor = Color.BLACK;
    private int tagBackgroundColor = Color.LTGRAY;
    private float borderWidth = 1;
    private TagView.OnTagClickListener onTagClickListener;

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTagTextColor(int color) {
        tagTextColor = color;
    }

    public void setTagBackgroundColor(int color) {
        tagBackgroundColor = color;
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setTags(List<String> tags) {
        // Each call replaces any tags added by an earlier call.
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < tags.size(); i++) {
            final int position = i;
            final TagView tag = new TagView(getContext(), tags.get(i));
            tag.setTextColor(tagTextColor);
            GradientDrawable background = new GradientDrawable();
            background.setColor(tagBackgroundColor);
            // Radius is 4dp and the stroke is borderWidth dp, both converted by density; the
            // stroke width is truncated, so 1dp at density 1.5 gives 1px.
            background.setCornerRadius(4 * density);
            // The border uses the text colour.
            background.setStroke((int) (borderWidth * density), tagTextColor);
            tag.setBackground(background);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        // Reports the tag's index and the text it currently shows; the listener is
                        // looked up at click time, so it can be set after setTags.
                        onTagClickListener.onTagClick(position, tag.getText().toString());
                    }
                }
            });
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // An 8dp gap follows every tag, including the last one.
            params.rightMargin = (int) (8 * density);
            addView(tag, params);
        }
    }
}
