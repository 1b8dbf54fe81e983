/*
 * Minimal result listener with a success hook for a T and an error hook for a TxException, plus an
 * optional Context that is null when the no-argument constructor is used.
 */
package com.soltebex.txutils.network.callback;

import android.content.Context;

import com.soltebex.txutils.network.exception.TxException;

public abstract class GenericCallback<T> {

    private Context context;

    public GenericCallback() {
    }

    public GenericCallback(Context context) {
        this.context = context;
    }

    public abstract void onSuccess(T t);

    public abstract void onError(TxException e);

    public Context getContext() {
        return context;
    }
}
