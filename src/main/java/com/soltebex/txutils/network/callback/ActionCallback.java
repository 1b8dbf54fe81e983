/*
 * Base for a parameterless action callback: subclasses implement onExecute, and getContext returns
 * an optional Context, which is null when the no-argument constructor is used.
 */
package com.soltebex.txutils.network.callback;

import android.content.Context;

/**
 * 回调
 */
public abstract class ActionCallback{
    public Context getContext() {
        return context;
    }

    private Context context;

    public ActionCallback(){
    }

    public ActionCallback(Context context){
        this.context = context;
    }

    /**
     * 操作回调
     */
    public abstract void onExecute();
}
