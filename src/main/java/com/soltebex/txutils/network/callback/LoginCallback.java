/*
 * Listener for a login outcome: onSuccess receives a LoginResult and onError a TxException. The
 * optional Context is only returned by getContext, and it stays null with the no-argument
 * constructor.
 */
package com.soltebex.txutils.network.callback;

import android.content.Context;

import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.LoginResult;

/**
 * 登录回调
 */
public abstract class LoginCallback {

    private Context context;

    public LoginCallback(){
    }

    public LoginCallback(Context context){
        this.context = context;
    }

    public abstract void onSuccess(LoginResult loginResult);

    public abstract void onError(TxException e);

    public Context getContext(){
        return context;
    }

}
