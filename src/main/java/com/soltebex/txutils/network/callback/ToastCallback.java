/*
 * Retrofit callback for callers that parse the raw body themselves: unlike DialogCallback, it
 * never inspects HttpResult and passes any successful body to onSuccess. Failures funnel into
 * onFailed, with toasts controlled by showToast. An optional ProgressDialog is shown in onStart
 * and dismissed in onFinish, and cancelling it cancels the call. onSuccess and onFailed are empty,
 * so subclasses override what they need.
 */
package com.soltebex.txutils.network.callback;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.soltebex.txutils.R;
import com.soltebex.txutils.TxSdk;
import com.soltebex.txutils.log.PrettyLogger;
import com.soltebex.txutils.network.callback.base.ResponseCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.util.NetworkUtils;
import com.soltebex.txutils.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 自己根据返回结果解析的
 */
public class ToastCallback<T> implements ResponseCallback<T>, Callback<T> {
    protected Context context;
    protected ProgressDialog dialog;
    /**
     * 是否显示toast
     */
    protected boolean showToast = true;

    protected ToastCallback() {
    }

    protected ToastCallback(Context context) {
        if (context != null) {
            this.context = context;
            dialog = new ProgressDialog(context);
        }
    }

    protected ToastCallback(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Leaves context and dialog unset, so no progress dialog appears; ToastCallback(Context,
     * boolean) goes through ToastCallback(Context) and does create one.
     */
    public ToastCallback(boolean showToast) {
        this.showToast = showToast;
    }

    public ToastCallback(Context context, boolean showToast) {
        this(context);
        this.showToast = showToast;
    }

    public ToastCallback(ProgressDialog dialog, boolean showToast) {
        this.dialog = dialog;
        this.showToast = showToast;
    }

    @Override
    public void onSuccess(T body) {

    }

    @Override
    public void onError(TxException e) {
        // Toasts getDetailMessage and then calls onFailed; within this class only the
        // null-response case reaches onError.
        if (showToast) {
            ToastUtil.show(e.getDetailMessage());
        }
        onFailed(e);
        e.printStackTrace();
    }

    @Override
    public void onFailed(TxException e) {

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

    @Override
    public void onResponse(final Call<T> call, final Response<T> response) {
        if (response == null) {//网络无数据，加载缓存
            onError(new TxException(TxSdk.getInstance().getContext().getString(R.string.tx_error_reading_cache)));
            return;
        }
        if (response.isSuccessful()) {
            onSuccess(response.body());
        } else {//网络错误
            // The reason phrase is logged first. A 504 then toasts the network-check string and
            // other codes toast the reason phrase, and onFailed gets the reason phrase either way.
            PrettyLogger.logMessage(response.message());
            if (showToast) {
                if (response.code() == 504) {
                    ToastUtil.show(R.string.tx_please_check_network);
                } else {
                    ToastUtil.show(response.message());
                }
            }
            onFailed(new TxException(response.message()));
        }
    }

    @Override
    public void onFailure(final Call<T> call, final Throwable e) {
        // The offline check only adds a toast and does not return, so onFailed still receives the
        // throwable's message whether or not a connection exists.
        if (!NetworkUtils.isNetworkConnected(TxSdk.getInstance().getContext())) {
            if (showToast) {
                ToastUtil.show(R.string.tx_please_check_network);
            }
        }
        onFailed(new TxException(e.getMessage()));
        e.printStackTrace();
    }

    @Override
    public void onFinish() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 显示dialog
     *
     * @param call 请求
     */
    private void showDialog(final Call<T> call) {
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
}
