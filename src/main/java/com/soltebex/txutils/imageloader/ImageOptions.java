/*
 * Value holder for one image load whose five fields are final and set only in the constructor, to
 * be read by the ImageLoader in use.
 */
package com.soltebex.txutils.imageloader;

import android.widget.ImageView;

/**
 * 一次图片加载的参数，由 config.ImageOptionsBuilder 生成
 */
public class ImageOptions {

    private final String url;
    private final ImageView imageView;
    private final boolean circle;
    /**
     * Stays 0 unless placeholder() or defaults() was called on the builder.
     */
    private final int placeholder;
    /**
     * ImageOptionsBuilder starts this at true, so fades are on unless turned off.
     */
    private final boolean crossFade;

    /**
     * The builder passes its fields in this exact order, so changing the parameter order breaks
     * build().
     */
    public ImageOptions(String url, ImageView imageView, boolean circle, int placeholder, boolean crossFade) {
        this.url = url;
        this.imageView = imageView;
        this.circle = circle;
        this.placeholder = placeholder;
        this.crossFade = crossFade;
    }

    /**
     * 图片地址；只有数字时是资源 id，如 String.valueOf(R.drawable.xxx)
     */
    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public boolean isCircle() {
        return circle;
    }

    /**
     * 加载中和加载失败时显示的图片，0 表示没有
     */
    public int getPlaceholder() {
        return placeholder;
    }

    public boolean isCrossFade() {
        return crossFade;
    }
}
