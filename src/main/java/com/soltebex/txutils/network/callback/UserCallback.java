/*
 * Listener whose success hook receives a user typed as a chosen TxUser subclass and whose error
 * hook receives a TxException. getContext returns the optional Context, which is null when the
 * no-argument constructor is used.
 */
package com.soltebex.txutils.network.callback;

import android.content.Context;

import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.TxUser;

/**
 * 用户回调
 */
public abstract class UserCallback<T extends TxUser> {

    private Context context;

    public UserCallback() {
    }

    public UserCallback(Context context) {
        this.context = context;
    }

    public abstract void onSuccess(T user);

    public abstract void onError(TxException e);

    public Context getContext() {
        return context;
    }
}
