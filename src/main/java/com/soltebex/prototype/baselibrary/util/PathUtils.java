/*
 * Prepares a local file for upload. An image whose longer side exceeds MAX_SIDE is decoded at a
 * power-of-two sample size and saved as a quality-80 JPEG in the cache's upload folder, and that
 * path is returned; any other file keeps its original path.
 */
package com.soltebex.prototype.baselibrary.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传文件的路径
 */
public class PathUtils {

    /** 上传图片的最长边（px） */
    private static final int MAX_SIDE = 1280;

    /**
     * 比 MAX_SIDE 大的图片缩小、压缩成 jpg 放到缓存目录，返回其路径；其他文件（或写入失败时）返回原路径
     */
    public static String getUploadPath(Context context, String localPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(localPath, options);
        int side = Math.max(options.outWidth, options.outHeight);
        // A file that isn't an image reports -1 for both sides, so it is returned unchanged here.
        if (side <= MAX_SIDE) {
            return localPath;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Ceiling division: for side 2561, 2561/2 rounds up to 1281, which is over 1280, so the
        // factor goes on to 4.
        while ((side + options.inSampleSize - 1) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(localPath, options);
        if (bitmap == null) {
            return localPath;
        }
        File dir = new File(context.getCacheDir(), "upload");
        dir.mkdirs();
        // The last extension is replaced, so "IMG_1.png" becomes "<time>_IMG_1.jpg".
        File file = new File(dir, System.currentTimeMillis() + "_" + new File(localPath).getName().replaceAll("\\.\\w+$", "") + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out) ? file.getAbsolutePath() : localPath;
        } catch (IOException e) {
            return localPath;
        } finally {
            bitmap.recycle();
        }
    }
}
