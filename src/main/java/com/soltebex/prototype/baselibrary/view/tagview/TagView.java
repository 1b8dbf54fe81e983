/*
 * Builds a centered text label whose padding scales with screen density, and declares the callback
 * that reports taps, long taps and cross taps by position.
 */
package com.soltebex.prototype.baselibrary.view.tagview;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 标签：一个带背景色的文字，点击交给 TagContainerLayout 的监听
 */
public class TagView extends TextView {

    public TagView(Context context, String text) {
        super(context);
        setText(text);
        setGravity(Gravity.CENTER);
        // The value is 6 dp in pixels, so density 2.0 gives 12 px top and bottom and 24 px left
        // and right; the int cast drops fractions.
        int padding = (int) (6 * context.getResources().getDisplayMetrics().density);
        setPadding(2 * padding, padding, 2 * padding, padding);
    }

    /**
     * 标签点击监听
     */
    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onTagCrossClick(int position);
    }
}
