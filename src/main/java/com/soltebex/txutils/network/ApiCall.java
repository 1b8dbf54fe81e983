/*
 * Wraps a Retrofit Call so callers get either an asynchronous path routed through the SDK's
 * RequestManager or a blocking one. execute posts callback.onStart, enqueues the call, and on
 * completion posts either onResponse or onFailure, each followed by onFinish, so onFinish runs
 * once per outcome. cancel and isCanceled forward to the wrapped call.
 */
package com.soltebex.txutils.network;

import android.os.Handler;
import android.os.Looper;

import com.soltebex.txutils.TxSdk;
import com.soltebex.txutils.network.callback.DialogCallback;
import com.soltebex.txutils.network.request.RequestManager;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 封装Call
 */
public class ApiCall<T> {
    private static final int FIRST = 0;
    private static final int SECOND = 1;
    private final Call<T> call;
    private Handler handler = new Handler(Looper.getMainLooper());

    public ApiCall(Call<T> call) {
        this.call = call;
    }

    /**
     * 异步回调至主线程
     */
    public void execute(final DialogCallback<T> callback) {
        // Each callback step is handed to RequestManager.post instead of being run on Retrofit's
        // callback thread, so the callback methods run wherever that manager runs posted work.
        final RequestManager requestManager = TxSdk.getInstance().getRequestManager();
        requestManager.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(call);
            }
        });
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(final Call<T> call, final Response<T> response) {
                requestManager.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(call, response);
                        callback.onFinish();
                    }
                });
            }

            @Override
            public void onFailure(final Call<T> call, final Throwable t) {
                requestManager.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(call, t);
                        callback.onFinish();
                    }
                });
            }
        });
    }

    /**
     * 同步调用
     */
    public T executeSync() throws IOException {
        // Blocks the current thread; the body is null when the response is not successful, and
        // Retrofit rejects a second execute or enqueue on the same Call.
        return call.execute().body();
    }

    public void cancel() {
        call.cancel();
    }

    public boolean isCanceled() {
        return call.isCanceled();
    }
}
