/*
 * Converts between dp, sp and pixels using the display metrics of the given Context, and reads the
 * screen size in pixels.
 */
package com.soltebex.txutils.util;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DensityUtils {

    /**
     * dp 转 px
     */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds non-negative results to the nearest pixel.
        // Example: 10dp at density 2.75 gives 27.5+0.5, which becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * px 转 dp
     */
    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * sp（字号）转 px
     */
    public static int toPx(Context context, float sp) {
        // scaledDensity also reflects the user's font size setting, so sizes from sp change when
        // that setting changes.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度（px）
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
