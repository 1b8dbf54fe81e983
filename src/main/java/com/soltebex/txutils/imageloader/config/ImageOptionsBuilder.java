/*
 * Mutable builder that copies its current fields into a new ImageOptions on each build, so one
 * builder can produce several option sets.
 */
package com.soltebex.txutils.imageloader.config;

import android.widget.ImageView;

import com.soltebex.txutils.imageloader.ImageOptions;

/**
 * 生成 ImageOptions，例如 new ImageOptionsBuilder().url(url).imageView(iv).circle().build()
 */
public class ImageOptionsBuilder {

    /**
     * 默认的占位图
     */
    private static final int DEFAULT_PLACEHOLDER = android.R.color.darker_gray;

    private String url;
    private ImageView imageView;
    private boolean circle;
    /**
     * Stays 0, meaning no placeholder, until placeholder() or defaults() sets it.
     */
    private int placeholder;
    /**
     * Cross-fade is on even when defaults() is never called.
     */
    private boolean crossFade = true;

    public ImageOptionsBuilder url(String url) {
        this.url = url;
        return this;
    }

    public ImageOptionsBuilder imageView(ImageView imageView) {
        this.imageView = imageView;
        return this;
    }

    /**
     * 裁剪成圆形
     */
    public ImageOptionsBuilder circle() {
        // Nothing on this builder turns circle off again once set.
        circle = true;
        return this;
    }

    public ImageOptionsBuilder placeholder(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public ImageOptionsBuilder crossFade(boolean crossFade) {
        this.crossFade = crossFade;
        return this;
    }

    /**
     * 使用默认设置：默认占位图、渐显
     */
    public ImageOptionsBuilder defaults() {
        // Overwrites any earlier placeholder, so call defaults() before placeholder() to keep a
        // custom image.
        placeholder = DEFAULT_PLACEHOLDER;
        crossFade = true;
        return this;
    }

    public ImageOptions build() {
        // Reads the fields at call time; later builder changes do not touch options already built.
        return new ImageOptions(url, imageView, circle, placeholder, crossFade);
    }
}
