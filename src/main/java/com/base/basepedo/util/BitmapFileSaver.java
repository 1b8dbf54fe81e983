/*
 * Writes a Bitmap as a JPEG at quality 90 into a new file in the app cache directory, named with
 * the current time in milliseconds. It returns that file, or null when the write fails.
 */
package com.base.basepedo.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 把图片存成缓存目录下的 JPEG 文件（用于上传）
 */
public class BitmapFileSaver {

    /**
     * @return 保存的文件；写入失败时返回 null
     */
    public static File save(Context context, Bitmap bitmap) {
        File file = new File(context.getCacheDir(), "cover_" + System.currentTimeMillis() + ".jpg");
        boolean ok;
        try (FileOutputStream out = new FileOutputStream(file)) {
            ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            ok = false;
        }
        // The stream is already closed at this point, so a failed compress or close deletes the
        // file before null is returned.
        if (!ok) {
            file.delete();
            return null;
        }
        return file;
    }
}
