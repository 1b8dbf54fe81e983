/*
 * Process-wide singleton that forwards every image request to the ImageLoader most recently passed
 * to setImageLoader; display turns a URL and target view into ImageOptions and routes them through
 * loadImage.
 */
package com.soltebex.txutils;

import android.content.Context;
import android.widget.ImageView;

import com.soltebex.txutils.imageloader.ImageLoader;
import com.soltebex.txutils.imageloader.ImageOptions;
import com.soltebex.txutils.imageloader.config.ImageOptionsBuilder;

/**
 * 图片加载入口，交给配置的 ImageLoader（默认 Glide）
 */
public class ImageConfigManager {

    private static final ImageConfigManager instance = new ImageConfigManager();
    private ImageLoader imageLoader;

    private ImageConfigManager() {
    }

    public static ImageConfigManager getInstance() {
        return instance;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void loadImage(Context context, ImageOptions options) {
        // imageLoader starts null, so setImageLoader has to run before the first load.
        imageLoader.loadImage(context, options);
    }

    public void display(Context context, String url, ImageView imageView) {
        // The builder's defaults() is not applied here, so placeholder stays 0 and crossFade stays
        // true.
        loadImage(context, new ImageOptionsBuilder().url(url).imageView(imageView).build());
    }
}
