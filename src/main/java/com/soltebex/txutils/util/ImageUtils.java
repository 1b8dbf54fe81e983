/*
 * Decodes a drawable resource as ARGB_8888 and sets it on an ImageView, with a choice of density
 * scaling.
 */
package com.soltebex.txutils.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * 资源图片显示
 */
public class ImageUtils {

    /**
     * 显示资源图片
     *
     * @param scaled true 按屏幕密度缩放；false 原样解码（ARGB_8888、不缩放），像素颜色与图片一致，可按像素取色
     */
    public static void loadResource(Context context, int resId, ImageView imageView, boolean scaled) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // When false, the bitmap keeps the resource's pixel dimensions instead of being resized
        // for screen density.
        options.inScaled = scaled;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId, options);
        imageView.setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
    }
}
