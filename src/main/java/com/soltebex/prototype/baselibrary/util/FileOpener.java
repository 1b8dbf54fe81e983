/*
 * Opens a file in another app: it turns the file into a FileProvider content URI, guesses the MIME
 * type from the extension and sends ACTION_VIEW.
 */
package com.soltebex.prototype.baselibrary.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * 用系统中能查看该类型文件的应用打开文件
 */
public class FileOpener {

    /**
     * 清单中声明的 FileProvider（可访问外部存储与应用目录）
     */
    private static final String AUTHORITY_SUFFIX = ".app.file.provider";

    /**
     * @throws android.content.ActivityNotFoundException 没有能打开该文件的应用时
     */
    public static void open(Context context, File file) {
        String extension = FileUtils.getFileExtension(file);
        String type = extension.isEmpty() ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1));
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + AUTHORITY_SUFFIX, file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        // The read grant lets the viewer open the content URI, and NEW_TASK allows starting from a
        // context that isn't an Activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
