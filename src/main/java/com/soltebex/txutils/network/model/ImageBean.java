/*
 * Image URL with integer width and height; the dimensions default to 0 when absent.
 */
package com.soltebex.txutils.network.model;

/**
 * desc: 图片
 */
public class ImageBean extends BaseBean {

    private String url;
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
