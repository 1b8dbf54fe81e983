/*
 * Shrinks an image for caching. A bounds-only decode reads its size, a power-of-two sample factor
 * brings the longer side to MAX_SIDE or below, and the sampled bitmap is written as JPEG into the
 * cache directory.
 */
package com.soltebex.prototype.baselibrary.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片压缩：长边不超过 MAX_SIDE，JPEG 质量 QUALITY，存到缓存目录
 */
public class CompressUtils {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    /**
     * @return 压缩后的文件路径；不是图片或写入失败时返回原路径
     */
    public static String compress(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // For 4000x3000, 4000/1 and 4000/2 both exceed 1280 but 4000/4=1000 does not, so sample
        // becomes 4. A non-image reports -1 and keeps 1.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        // The timestamp prefix keeps repeated compressions of the same file apart.
        File file = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + "_" + new File(path).getName() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out) ? file.getAbsolutePath() : path;
        } catch (IOException e) {
            return path;
        }
    }
}
