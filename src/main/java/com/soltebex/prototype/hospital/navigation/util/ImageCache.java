/*
 * Keeps drawables built from image resources in one process-wide LRU cache, keyed by resource id
 * and weighed in bitmap bytes. Each display method loads a resource only when its id is not yet
 * cached, then sets the cached drawable as the image or the background. recycle2 removes and
 * recycles one entry, and clear evicts all entries.
 */
package com.soltebex.prototype.hospital.navigation.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.util.LruCache;
import android.util.Log;
import android.widget.ImageView;

import com.soltebex.txutils.util.BitmapUtils;

public class ImageCache {

    static final String TAG = "ImageCache";

    /**
     * Static, so every caller in the process shares one cache. The display methods use boxed int
     * resource ids as keys.
     */
    static final LruCache<Object, BitmapDrawable> bitmapCache;

    static {
        // The cache may use up to a fifth of the maximum heap size, in bytes
        final int memClass = (int) Runtime.getRuntime().maxMemory();
        // With a 256 MiB maximum heap (268435456 bytes), the limit is 53687091 bytes, in the same
        // unit that sizeOf reports.
        final int cacheSize = memClass / 5;
        bitmapCache = new LruCache<Object, BitmapDrawable>(cacheSize) {

            @Override
            protected int sizeOf(Object key, BitmapDrawable value) {
                return sizeOfBitmap(key, value);
            }

            // Weight is bytes per row times rows. A 100x50 ARGB_8888 bitmap has 400 bytes per row,
            // so it weighs 20000.
            protected int sizeOfBitmap(Object key, BitmapDrawable value) {
                Bitmap bitmap = value.getBitmap();
                int size = bitmap.getRowBytes();
                return size * bitmap.getHeight();
            }
        };
    }

    /**
     * Keeps the first drawable stored under a key, so a later put for that key is ignored.
     */
    private static void put(Object key, BitmapDrawable drawable) {
        if (get(key) == null) {
            bitmapCache.put(key, drawable);
        }
    }

    public static BitmapDrawable get(Object key) {
        return bitmapCache.get(key);
    }

    public static void recycle2(Object key) {
        if (bitmapCache != null) {
            // The entry is removed before its bitmap is recycled, so the cache never returns a
            // recycled bitmap afterwards.
            BitmapDrawable bitmapDrawable = bitmapCache.remove(key);
            if (bitmapDrawable != null) {
                bitmapDrawable.getBitmap().recycle();
                Log.d(TAG, "图片 id = " + key + " recycle()");
            }
        }
    }

    public static void clear() {
        if (bitmapCache != null) {
            bitmapCache.evictAll();
        }
    }

    /**
     * The first load for an id decides the cached drawable. A later call with a different bg flag
     * returns that same drawable.
     */
    private static void loadBitmap(Context context, int res, boolean bg) {
        if (get(res) == null) {
            put(res, BitmapUtils.loadDrawable(context, res, bg));
        }
    }

    /**
     * The size is not part of the key. displaySized(res, 100, 100) followed by displaySized(res,
     * 200, 200) shows the 100x100 version both times.
     */
    private static void loadBitmapSized(Context context, int res, int width, int height) {
        if (get(res) == null) {
            put(res, BitmapUtils.loadScaledDrawable(context, res, width, height));
        }
    }

    public static void display(Context context, int res, ImageView view, boolean bg) {
        loadBitmap(context, res, bg);
        view.setImageDrawable(get(res));
    }

    public static void displaySized(Context context, int res, ImageView view, int width, int height) {
        loadBitmapSized(context, res, width, height);
        view.setImageDrawable(get(res));
    }

    public static void displayBackground(Context context, int res, ImageView view, boolean bg) {
        loadBitmap(context, res, bg);
        view.setBackgroundDrawable(get(res));
    }

    public static void displayBackgroundSized(Context context, int res, ImageView view, int width, int height) {
        loadBitmapSized(context, res, width, height);
        view.setBackgroundDrawable(get(res));
    }

}
