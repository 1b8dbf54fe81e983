/*
 * Listener that reports download progress with a total, an error, or the resulting TxFile.
 */
package com.soltebex.txutils.network.callback;

import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.TxFile;

/**
 * 文件下载回调
 */
public interface TxFileCallback {

    void onProgress(int progress, long total);

    void onError(TxException ex);

    void onFile(TxFile txFile);
}
