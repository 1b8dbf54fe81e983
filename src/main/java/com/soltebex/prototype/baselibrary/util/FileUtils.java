/*
 * Derives a file's extension from its name alone, without touching the file.
 */
package com.soltebex.prototype.baselibrary.util;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 文件的扩展名（小写，带点），如 ".pdf"；没有扩展名时为空字符串
     */
    public static String getFileExtension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Only the last dot counts: "a.tar.GZ" gives ".gz".
        return dot < 0 ? "" : name.substring(dot).toLowerCase();
    }
}
