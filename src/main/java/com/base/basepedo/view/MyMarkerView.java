/*
 * Chart marker that shows the highlighted entry's y value as a whole number and offsets itself so
 * it sits centered just above the point.
 */
package com.base.basepedo.view;

import android.content.Context;
import android.widget.TextView;

import com.base.basepedo.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * 折线图上选中的点：显示当天的步数，位于该点正上方
 */
public class MyMarkerView extends MarkerView {

    private TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The y value is truncated, not rounded: 1234.7 shows as 1234.
        tvContent.setText(String.valueOf((int) e.getY()));
    }

    @Override
    public int getXOffset(float xpos) {
        // Shifting left by half the width centers the marker on the point; a 120 px wide marker
        // moves 60 px left.
        return -(getWidth() / 2);
    }

    @Override
    public int getYOffset(float ypos) {
        return -getHeight();
    }
}
