/*
 * Lets layouts set an imageUrl attribute on an ImageView; data binding calls loadImage, which
 * passes the URL and view to the shared image loader.
 */
package com.soltebex.prototype.baselibrary.widget;

import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.soltebex.txutils.ImageConfigManager;

/**
 * 数据绑定：按网址加载图片
 */
public class ImageBindingAdapter {

    @BindingAdapter("imageUrl")
    public static void loadImage(ImageView view, String url) {
        ImageConfigManager.getInstance().display(view.getContext(), url, view);
    }
}
