/*
 * Loads the image described by ImageOptions into its ImageView with Glide 3. loadImage picks the
 * Glide model from the url string and hands the request to the generic load. When isCircle is set,
 * load decodes a center-cropped Bitmap and draws it as a circular drawable. Otherwise it loads a
 * plain drawable that fades in unless crossfade is off. A non-zero placeholder id is shown both
 * while loading and when loading fails.
 */
package com.soltebex.txutils.imageloader.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.soltebex.txutils.imageloader.ImageLoader;
import com.soltebex.txutils.imageloader.ImageOptions;

/**
 * 用 Glide 3 加载图片
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void loadImage(Context context, ImageOptions options) {
        RequestManager manager = Glide.with(context);
        String url = options.getUrl();
        // 只有数字时是资源 id
        if (!TextUtils.isEmpty(url) && TextUtils.isDigitsOnly(url)) {
            // A digit-only string such as "2131230720" is loaded as an Integer resource id; one
            // too large for an int, such as "99999999999", makes Integer.valueOf throw
            // NumberFormatException.
            load(manager.load(Integer.valueOf(url)), options);
        } else {
            // Null, empty and all other strings go to Glide unchanged as String models.
            load(manager.load(url), options);
        }
    }

    private <T> void load(DrawableTypeRequest<T> request, ImageOptions options) {
        int placeholder = options.getPlaceholder();
        final ImageView view = options.getImageView();
        if (options.isCircle()) {
            BitmapRequestBuilder<T, Bitmap> builder = request.asBitmap().centerCrop();
            if (placeholder != 0) {
                builder = builder.placeholder(placeholder).error(placeholder);
            }
            builder.into(new BitmapImageViewTarget(view) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(view.getResources(), resource);
                    drawable.setCircular(true);
                    view.setImageDrawable(drawable);
                }
            });
            // Returning here keeps the circle path from also running the plain load into the same
            // view below.
            return;
        }
        DrawableRequestBuilder<T> builder = request;
        if (placeholder != 0) {
            builder = builder.placeholder(placeholder).error(placeholder);
        }
        if (!options.isCrossFade()) {
            builder = builder.dontAnimate();
        }
        builder.into(view);
    }
}
