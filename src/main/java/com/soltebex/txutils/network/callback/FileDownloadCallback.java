/*
 * Listener for a single-file download that reports progress with a total, an error, or the
 * finished File.
 */
package com.soltebex.txutils.network.callback;

import com.soltebex.txutils.network.exception.TxException;

import java.io.File;

/**
 * 文件下载回调
 */
public interface FileDownloadCallback {
    void onProgress(int progress, long total);

    void onError(TxException ex);

    void onFile(File file);
}
