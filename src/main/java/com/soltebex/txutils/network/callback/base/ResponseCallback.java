/*
 * Slimmer listener than `BaseCallback`: it has start, finish, success, error and failed hooks,
 * with no HTTP-level or login hooks.
 */
package com.soltebex.txutils.network.callback.base;

import com.soltebex.txutils.network.exception.TxException;

import retrofit2.Call;

/**
 * 自行解析返回结果的回调
 */
public interface ResponseCallback<T> {

    void onStart(Call<T> call);

    void onFinish();

    void onSuccess(T body);

    void onError(TxException e);

    void onFailed(TxException e);
}
