/*
 * Retrofit callback that turns a response into the callback hooks and ties an optional
 * ProgressDialog to the request's lifetime. onStart shows the dialog, onFinish dismisses it, and
 * cancelling the dialog cancels the call. onResponse chooses among onFailed, onSuccess and
 * onResponseError, and onFailure forwards to onRequestFailure; subclasses supply those hooks.
 */
package com.soltebex.txutils.network.callback;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.soltebex.txutils.R;
import com.soltebex.txutils.TxSdk;
import com.soltebex.txutils.network.callback.base.BaseCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 带进度框
 */
public abstract class DialogCallback<T> implements BaseCallback<T>, Callback<T> {
    protected Context context;
    protected ProgressDialog dialog;

    protected DialogCallback() {
    }

    /**
     * A null context leaves both fields null, so onStart and onFinish skip the dialog.
     */
    protected DialogCallback(Context context) {
        if (context != null) {
            this.context = context;
            dialog = new ProgressDialog(context);
        }
    }

    protected DialogCallback(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(final Call<T> call, final Response<T> response) {
        if (response == null) {//网络无数据，加载缓存
            onFailed(new TxException(TxSdk.getInstance().getContext().getString(R.string.tx_error_reading_cache)));
            return;
        }
        if (response.isSuccessful()) {
            T t = response.body();
            // Only HttpResult bodies are checked with isSuccess, and a failed result becomes
            // onFailed with a TxException built from it. Any other body type, including a null
            // body, goes straight to onSuccess.
            if (t instanceof HttpResult) {//如果返回值是HttpResult
                HttpResult result = (HttpResult) t;
                if (result.isSuccess()) {
                    onSuccess(t);
                } else {
                    onFailed(new TxException(result));
                }
            } else {//直接返回类
                onSuccess(t);
            }
        } else {//网络错误
            onResponseError(response);
        }
    }

    @Override
    public void onFailure(final Call<T> call, final Throwable e) {
        onRequestFailure(call, e);
    }

    /**
     * 显示Dialog
     */
    @Override
    public void onStart(final Call<T> call) {
        if (dialog != null) {
            showDialog(call);
            dialog.show();
        }
    }

    /**
     * 显示dialog
     *
     * @param call 请求
     */
    private void showDialog(final Call<T> call) {
        // The dialog can be cancelled with back but not by touching outside it, and a cancel calls
        // call.cancel, which makes Retrofit report onFailure.
        dialog.setMessage(TxSdk.getInstance().getContext().getString(R.string.tx_loading));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                call.cancel();
            }
        });
    }

    @Override
    public void onFinish() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
