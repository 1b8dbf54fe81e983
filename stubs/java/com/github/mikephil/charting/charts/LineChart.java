// Replaces LineChart of MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only).
// Working replacement written from the callers in this tree: draws the entries of its data sets as
// lines through circles, scaled into the view (y from 0, or the lowest value when below 0, up to the
// highest value plus the left axis' space on top), the x axis with its line, labels and grid lines,
// the enabled y axes' labels, the legend and the description; a touch highlights the entry nearest
// in x and the marker view is drawn there. It does not zoom, scroll or animate.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {

    private static final float PADDING = 16f;
    /**
     * Always five y labels, spread evenly from the lowest to the highest value, and the count
     * cannot be changed; the library's axis draws six by default and lets the count be set.
     */
    private static final int Y_LABELS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private LineData data;
    private String description = "";
    private MarkerView marker;
    private Highlight highlight;
    /** Where the data is drawn, and the values at its edges. */
    private final RectF content = new RectF();
    private float xMin, xMax, yMin, yMax;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDescription(String description) {
        this.description = description;
        invalidate();
    }

    /** The chart never zooms, so there is nothing to switch. */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setMarkerView(MarkerView marker) {
        this.marker = marker;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /** The data has changed: drops the highlight and draws again. */
    public void notifyDataSetChanged() {
        highlight = null;
        invalidate();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private float toX(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float toY(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    private boolean hasEntries() {
        return data != null && data.getEntryCount() > 0;
    }

    private float labelWidth(YAxis axis) {
        if (!axis.isEnabled()) {
            return 0;
        }
        paint.setTextSize(dp(axis.getTextSize()));
        return paint.measureText(axis.getFormattedLabel(yMax)) + dp(4);
    }

    /** Works out the ranges and the content rectangle for the present size and data. */
    private void prepare() {
        xMin = data.getXMin();
        xMax = data.getXMax();
        if (xMax == xMin) {
            xMin -= 1;
            xMax += 1;
        }
        yMin = Math.min(0f, data.getYMin());
        yMax = Math.max(yMin + 1, data.getYMax() + (data.getYMax() - yMin) * axisLeft.getSpaceTop() / 100f);
        float pad = dp(PADDING);
        paint.setTextSize(dp(xAxis.getTextSize()));
        float xLabels = xAxis.isEnabled() ? paint.getFontSpacing() : 0;
        paint.setTextSize(dp(legend.getTextSize()));
        float footer = legend.isEnabled() || !TextUtils.isEmpty(description) ? paint.getFontSpacing() : 0;
        boolean top = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        content.set(pad + labelWidth(axisLeft), pad + (top ? xLabels : 0),
                getWidth() - pad - labelWidth(axisRight), getHeight() - pad - footer - (top ? 0 : xLabels));
    }

    /**
     * Picks the entry nearest in x across all data sets and keeps it highlighted. Tapping that
     * entry again leaves it highlighted here, whereas the library's touch handling clears a
     * highlight that is tapped a second time.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasEntries()) {
            return false;
        }
        prepare();
        float best = Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                float distance = Math.abs(toX(set.getEntryForIndex(i).getX()) - event.getX());
                if (distance < best) {
                    best = distance;
                    highlight = new Highlight(s, i);
                }
            }
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) {
            return;
        }
        prepare();
        drawXAxis(canvas);
        drawYAxis(canvas, axisLeft, content.left - dp(2), Paint.Align.RIGHT);
        drawYAxis(canvas, axisRight, content.right + dp(2), Paint.Align.LEFT);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            drawDataSet(canvas, data.getDataSetByIndex(s));
        }
        drawFooter(canvas);
        if (marker != null && highlight != null && highlight.getDataSetIndex() < data.getDataSetCount()) {
            ILineDataSet set = data.getDataSetByIndex(highlight.getDataSetIndex());
            if (highlight.getEntryIndex() < set.getEntryCount()) {
                Entry e = set.getEntryForIndex(highlight.getEntryIndex());
                marker.refreshContent(e, highlight);
                marker.draw(canvas, toX(e.getX()), toY(e.getY()));
            }
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        boolean top = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float lineY = top ? content.top : content.bottom;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(xAxis.getAxisLineColor());
        canvas.drawLine(content.left, lineY, content.right, lineY, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        float baseline = top ? lineY - dp(2) - paint.descent() : lineY + dp(2) - paint.ascent();
        float step = Math.max(1f, (float) Math.ceil((xMax - xMin) / 10f));
        for (float x = (float) Math.ceil(xMin); x <= xMax; x += step) {
            float px = toX(x);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.GRAY);
                canvas.drawLine(px, content.top, px, content.bottom, paint);
            }
            String label = xAxis.getFormattedLabel(x);
            if (xAxis.isAvoidFirstLastClippingEnabled()) {
                float half = paint.measureText(label) / 2;
                px = Math.max(half, Math.min(getWidth() - half, px));
            }
            paint.setColor(xAxis.getTextColor());
            canvas.drawText(label, px, baseline, paint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float x, Paint.Align align) {
        if (!axis.isEnabled()) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(axis.getTextSize()));
        paint.setTextAlign(align);
        for (int i = 0; i < Y_LABELS; i++) {
            float value = yMin + (yMax - yMin) * i / (Y_LABELS - 1);
            float y = toY(value);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.GRAY);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            paint.setColor(axis.getTextColor());
            canvas.drawText(axis.getFormattedLabel(value), x, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        Path path = new Path();
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (i == 0) {
                path.moveTo(toX(e.getX()), toY(e.getY()));
            } else {
                path.lineTo(toX(e.getX()), toY(e.getY()));
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(set.getLineWidth()));
        paint.setColor(set.getColor());
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(9));
        paint.setTextAlign(Paint.Align.CENTER);
        float radius = dp(set.getCircleRadius());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float px = toX(e.getX()), py = toY(e.getY());
            paint.setColor(set.getCircleColor());
            canvas.drawCircle(px, py, radius, paint);
            if (set.isDrawCircleHoleEnabled()) {
                paint.setColor(Color.WHITE);
                canvas.drawCircle(px, py, radius / 2, paint);
            }
            if (set.isDrawValuesEnabled()) {
                paint.setColor(set.getColor());
                canvas.drawText(String.valueOf(Math.round(e.getY())), px, py - radius - dp(2), paint);
            }
        }
    }

    /** The legend on the left and the description on the right of the bottom line. */
    private void drawFooter(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(legend.getTextSize()));
        float baseline = getHeight() - dp(PADDING) / 2;
        if (legend.isEnabled()) {
            paint.setTextAlign(Paint.Align.LEFT);
            float x = content.left;
            float box = -paint.ascent();
            for (int s = 0; s < data.getDataSetCount(); s++) {
                ILineDataSet set = data.getDataSetByIndex(s);
                paint.setColor(set.getColor());
                canvas.drawRect(x, baseline - box, x + box, baseline, paint);
                paint.setColor(legend.getTextColor());
                canvas.drawText(set.getLabel(), x + box + dp(4), baseline, paint);
                x += box + dp(12) + paint.measureText(set.getLabel());
            }
        }
        if (!TextUtils.isEmpty(description)) {
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, content.right, baseline, paint);
        }
    }
}
