/*
 * init registers a new GlideImageLoader with ImageConfigManager.getInstance(); the context
 * argument is not used.
 */
package com.soltebex.txutils.imageloader.core;

import android.content.Context;

import com.soltebex.txutils.ImageConfigManager;

/**
 * 没有配置 ImageLoader 时，使用 Glide 加载图片
 */
public final class ImageLoaderInit {

    private ImageLoaderInit() {
    }

    public static void init(Context context) {
        ImageConfigManager.getInstance().setImageLoader(new GlideImageLoader());
    }
}
