/*
 * Decodes drawable resources into BitmapDrawables. One method picks the pixel format, and the
 * other shrinks the image while decoding and then scales it to an exact size.
 */
package com.soltebex.txutils.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

/**
 * 从资源加载位图
 */
public class BitmapUtils {

    /**
     * @param bg 作背景的不透明图片，以 RGB_565 解码，内存减半
     */
    public static BitmapDrawable loadDrawable(Context context, int res, boolean bg) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 uses 2 bytes per pixel and has no alpha, against 4 bytes for ARGB_8888.
        options.inPreferredConfig = bg ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
        return new BitmapDrawable(context.getResources(), BitmapFactory.decodeResource(context.getResources(), res, options));
    }

    /**
     * 缩放到 width × height：先按 2 的幂缩小解码，再缩放到目标尺寸
     */
    public static BitmapDrawable loadScaledDrawable(Context context, int res, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), res, options);
        int sample = 1;
        // Doubles sample while the image would still be at least as large as the target. Example:
        // a 2000×1500 image with a 400×300 target goes 1→2→4, then stops because 2000/8=250 is
        // below 400, so it decodes at about 500×375.
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), res, options);
        // Scales to exactly width×height, so the aspect ratio is not preserved; true turns on
        // filtering while scaling.
        return new BitmapDrawable(context.getResources(), Bitmap.createScaledBitmap(bitmap, width, height, true));
    }
}
