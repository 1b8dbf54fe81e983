/*
 * Contract for a typed request listener, with separate hooks for start and finish, parsed success,
 * server error codes, HTTP error responses, transport failures and a redirect to login.
 */
package com.soltebex.txutils.network.callback.base;

import com.soltebex.txutils.network.exception.TxException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 请求回调
 */
public interface BaseCallback<T> {

    void onStart(Call<T> call);

    void onFinish();

    void onSuccess(T t);

    void onFailed(TxException e);

    void onError(TxException e);

    void onResponseError(Response<T> response);

    void onRequestFailure(Call<T> call, Throwable e);

    void toLogin();
}
