/*
 * The default decoration is a filled circle centred in the cell, with a radius of 0.4 of the
 * cell's shorter side. For example, a 40 by 50 cell gets radius 16.
 */
package com.soltebex.txutils_ui.datepicker.bizs.decors;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * 日期装饰：DPCManager.setDecorBG 标记的日期在文字下面先画这层背景
 */
public class DPDecor {

    /**
     * 画标记背景，默认在日期格中间画一个实心圆
     *
     * @param rect  日期格的范围
     * @param paint 已设为主题的标记背景色
     */
    public void drawDecorBG(Canvas canvas, Rect rect, Paint paint) {
        canvas.drawCircle(rect.exactCenterX(), rect.exactCenterY(), Math.min(rect.width(), rect.height()) * 0.4f, paint);
    }
}
