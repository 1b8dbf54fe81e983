// Replaces com.zhy:okhttputils 2.6.x (callback.Callback). Working replacement.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Lacks the library's onBefore and onAfter hooks.
 */
public abstract class Callback<T> {

    /**
     * 进度（主线程）
     */
    public void inProgress(float progress, long total, int id) {
    }

    /**
     * 在子线程解析响应
     */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
