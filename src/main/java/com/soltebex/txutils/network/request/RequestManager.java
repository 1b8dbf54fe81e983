/*
 * Lazily creates one shared instance whose Handler is bound to the main Looper. Any Runnable given
 * to post therefore runs later on the main thread, in posting order.
 */
package com.soltebex.txutils.network.request;

import android.os.Handler;
import android.os.Looper;

/**
 * 把回调切换到主线程执行
 */
public class RequestManager {

    /**
     * volatile makes the double-checked lock in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile RequestManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static RequestManager getInstance() {
        if (instance == null) {
            synchronized (RequestManager.class) {
                // The second check stops two threads that both saw null from each creating an
                // instance.
                if (instance == null) {
                    instance = new RequestManager();
                }
            }
        }
        return instance;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
