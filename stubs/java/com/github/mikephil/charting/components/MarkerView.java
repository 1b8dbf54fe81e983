// Replaces MarkerView of MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only).
// Working replacement written from the callers in this tree: a layout the chart draws at the
// highlighted entry, filled by refreshContent and moved by the offsets of the subclass.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class MarkerView extends RelativeLayout {

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /** Shows the entry that is highlighted. */
    public abstract void refreshContent(Entry e, Highlight highlight);

    /** Where the marker's left edge is, from the entry's x on screen. */
    public abstract int getXOffset(float xpos);

    /** Where the marker's top edge is, from the entry's y on screen. */
    public abstract int getYOffset(float ypos);

    /** Draws the marker for the entry at (posX, posY) on screen. */
    public void draw(Canvas canvas, float posX, float posY) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        int count = canvas.save();
        canvas.translate(posX + getXOffset(posX), posY + getYOffset(posY));
        draw(canvas);
        canvas.restoreToCount(count);
    }
}
