/*
 * Error-handling layer over DialogCallback for requests whose body may be an HttpResult. It sorts
 * three failure routes into toasts, the login screen or the onError hook: a failed server result
 * (onFailed), a non-2xx HTTP response (onResponseError) and a transport failure
 * (onRequestFailure). onError does nothing unless a subclass overrides it. showError decides only
 * whether toasts appear; onError is still called either way.
 */
package com.soltebex.txutils.network.callback;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.soltebex.txutils.R;
import com.soltebex.txutils.TxSdk;
import com.soltebex.txutils.db.util.LogUtil;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.util.AppManager;
import com.soltebex.txutils.util.NetworkUtils;
import com.soltebex.txutils.util.ToastUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

/**
 * 服务器的返回值，根据HttpResult判断数据是否有效
 */
public abstract class ApiCallback<T> extends DialogCallback<T> {

    /**
     * Set through the constructors or setShowError; the no-argument and boolean-only constructors
     * leave DialogCallback without a progress dialog.
     */
    private boolean showError = true;//默认显示错误

    /**
     * 404错误
     */
    private static final int NOT_FOUND = 404;
    /**
     * 请求超时
     */
    private static final int REQUEST_TIMEOUT = 408;
    /**
     * 内部服务器错误
     */
    private static final int INTERNAL_SERVER_ERROR = 500;
    /**
     * 请求时网关错误
     */
    private static final int BAD_GATEWAY = 502;
    /**
     * 服务不可用
     */
    private static final int SERVICE_UNAVAILABLE = 503;
    /**
     * 禁止访问
     */
    private static final int FORBIDDEN = 403;
    /**
     * 服务器未响应，网关超时
     */
    private static final int GATEWAY_TIMEOUT = 504;
    /**
     * 未授权（Token过期）
     */
    private static final int UNAUTHORIZED = 401;
    /**
     * 日志
     */
    private static final String TAG = ApiCallback.class.getSimpleName();

    public ApiCallback() {
    }

    public ApiCallback(boolean showError) {
        this.showError = showError;
    }

    public ApiCallback(Context context) {
        super(context);
    }

    public ApiCallback(Context context, boolean showError) {
        super(context);
        this.showError = showError;
    }

    public ApiCallback(ProgressDialog dialog, boolean showError) {
        super(dialog);
        this.showError = showError;
    }

    /**
     * onFailed
     * @param e 来自server的错误
     */
    @Override
    public void onFailed(TxException e) {
        LogUtil.error(TAG + " onFailed: " + e.getResultCode() + e.getMessage());
        // Codes 504 and 500 replace the exception with a fixed message before it reaches onError.
        // The code checked next goes to toLogin without calling onError, and every other code
        // passes the original exception through.
        if (e.getResultCode() == GATEWAY_TIMEOUT || e.getResultCode() == INTERNAL_SERVER_ERROR) {
            onError(new TxException("\u670d\u52a1\u5668\u51fa\u9519\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"));
        } else if (e.getResultCode() == 20004) {//token过期
            toLogin();
        } else {
            onError(e);
        }
        // The toast shows the original exception's message, even when onError received a
        // replacement.
        if (showError) {
            ToastUtil.show(e.getMessage());
        }
        e.printStackTrace();
    }

    /**
     * 出错时回调，默认不处理（需要时重写）；错误提示已由 showError 控制显示
     */
    @Override
    public void onError(TxException e) {
    }

    @Override
    public void onResponseError(Response<T> response) {
        if (showError) {
            // A 504 shows the network-check string instead of the server's reason phrase; in every
            // case onError receives the reason phrase as its message.
            if (response.code() == 504) {
                ToastUtil.show(R.string.tx_please_check_network);
            } else {
                ToastUtil.show(response.message());
            }
        }
        onError(new TxException(response.message()));
    }

    /**
     * 请求失败
     */
    @Override
    public void onRequestFailure(final Call<T> call, final Throwable e) {
        LogUtil.error(TAG + " onRequestFailure: " + e.toString());

        String msg = "";

        // The offline check runs first and ends the handling, so while there is no connection a
        // cancelled call or any exception type is reported as a network problem.
        if (!NetworkUtils.isNetworkConnected(TxSdk.getInstance().getContext())) {
            if (showError) {
                ToastUtil.show(R.string.tx_please_check_network);
            }
            onError(new TxException(msg));
            return;
        }

        // A cancelled call is routed to onFailed instead of onError, and onFailed then applies its
        // own result-code dispatch and toast.
        if (call.isCanceled()) {
            onFailed(new TxException(msg));
            return;
        }

        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            msg = "";
        } else if (e instanceof SocketTimeoutException) {//请求超时
            msg = "";
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            httpException.code();
            msg = "";
        } else if (e instanceof JsonIOException || e instanceof JsonParseException
                || e instanceof ParseException || e instanceof JSONException) {
            msg = "";
        }
        if (showError) {
            ToastUtil.show(msg);
        }
        onError(new TxException(msg));
        e.printStackTrace();
    }

    @Override
    public void toLogin() {//token过期请重新登录
        // Does nothing unless a login activity is configured. FLAG_ACTIVITY_NEW_TASK lets the
        // start succeed even when the SDK context is not an Activity, and the launch carries
        // extra_token_expires set to true. The remaining activities are finished only when more
        // than one is tracked.
        Class activity = TxSdk.getInstance().getConfig().getLoginActivity();
        if (activity != null) {
            Context context = TxSdk.getInstance().getContext();
            Intent intent = new Intent(context, activity);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("extra_token_expires", true);
            context.startActivity(intent);
            if (AppManager.getInstance().getActivityCount() > 1) {
                AppManager.getInstance().finishAllActivities();
            }
        }
    }

    public void setShowError(boolean showError) {
        this.showError = showError;
    }
}
