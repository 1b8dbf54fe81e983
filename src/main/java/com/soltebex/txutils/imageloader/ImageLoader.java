/*
 * Pluggable image-loading strategy to which ImageConfigManager forwards every loadImage call.
 */
package com.soltebex.txutils.imageloader;

import android.content.Context;

/**
 * 图片加载的实现，默认是 Glide（见 core.ImageLoaderInit）
 */
public interface ImageLoader {

    void loadImage(Context context, ImageOptions options);
}
