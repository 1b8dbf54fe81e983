/*
 * Measures, formats and empties cache directories; getDirSize and deleteDir both walk the
 * directory tree recursively.
 */
package com.soltebex.prototype.baselibrary.util;

import java.io.File;
import java.util.Locale;

/**
 * 缓存：目录大小、大小的显示、删除目录下的文件
 */
public class CacheUtils {

    /**
     * 目录（含子目录）下所有文件的大小，目录不存在时为 0
     */
    public static long getDirSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        File[] files = dir.listFiles();
        // listFiles returns null when the directory can't be read, and that directory then adds 0
        // to the size.
        if (files != null) {
            for (File file : files) {
                size += getDirSize(file);
            }
        }
        return size;
    }

    /**
     * 如 0.0KB、12.5KB、3.2MB、1.1GB
     */
    public static String formatSize(long size) {
        // 1536 bytes gives 1.5, which stays in KB; 1048576 bytes gives 1024.0, fails the KB test
        // and becomes 1.0MB.
        double kb = size / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.1fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.1fMB", mb);
        }
        return String.format(Locale.US, "%.1fGB", mb / 1024);
    }

    /**
     * 删除目录下的所有文件和子目录，目录本身保留
     */
    public void deleteDir(String path) {
        File[] files = new File(path).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children are emptied first because File.delete removes only empty directories.
                deleteDir(file.getAbsolutePath());
            }
            file.delete();
        }
    }
}
