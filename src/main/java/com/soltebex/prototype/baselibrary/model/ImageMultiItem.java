/*
 * Holds one image source for a multi-type list: a path, an ImageBean or a Bitmap. Each constructor
 * sets exactly one of these and leaves the other two null, and getItemType chooses the view type
 * from whichever is set.
 */
package com.soltebex.prototype.baselibrary.model;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.soltebex.txutils.adapter.base.entity.MultiItemEntity;
import com.soltebex.txutils.network.model.ImageBean;

/**
 * 图片实体类
 */

public class ImageMultiItem extends MultiItemEntity {
    private String path;
    private ImageBean imageBean;
    private Bitmap bitmap;
    public static final int IMAGE = 0;
    public static final int IMAGEBEAN = 1;
    public static final int ADD = 2;

    public ImageMultiItem(String path) {
        this.path = path;
    }

    public ImageMultiItem(ImageBean imageBean) {
        this.imageBean = imageBean;
    }

    public ImageMultiItem(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getPath() {
        return path;
    }

    public ImageBean getImageBean() {
        return imageBean;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public int getItemType() {
        // A non-empty path gives IMAGE. Otherwise an ImageBean gives IMAGEBEAN, a Bitmap gives
        // ADD, and none gives IMAGE; for example, new ImageMultiItem((String) null) reports IMAGE.
        return TextUtils.isEmpty(path) ? (imageBean != null ? IMAGEBEAN : (bitmap != null ? ADD : IMAGE)) : IMAGE;
    }
}
