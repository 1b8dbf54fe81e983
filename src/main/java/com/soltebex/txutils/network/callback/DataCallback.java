/*
 * Unwraps HttpResult bodies on DialogCallback's success path: onSuccess hands the data field to
 * onData, except that an empty List goes to onEmpty instead.
 */
package com.soltebex.txutils.network.callback;

import android.app.ProgressDialog;
import android.content.Context;

import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

/**
 * 解析HttpResult中data的回调
 */
public abstract class DataCallback<T> extends ApiCallback<HttpResult<T>> {

    public DataCallback() {
    }

    public DataCallback(boolean showError) {
        super(showError);
    }

    public DataCallback(Context context) {
        super(context);
    }

    public DataCallback(Context context, boolean showError) {
        super(context, showError);
    }

    public DataCallback(ProgressDialog dialog, boolean showError) {
        super(dialog, showError);
    }

    @Override
    public void onSuccess(HttpResult<T> t) {
        T data = t.getData();
        // A null data value is not an instance of List, so it reaches onData as null; only a List
        // with zero elements triggers onEmpty.
        if (data instanceof List) {//如果是列表类型
            if (((List) data).size() > 0) {
                onData(data);
            } else {
                onEmpty();
            }
        } else {//其他类型
            onData(data);
        }
    }

    /**
     * 返回值为空
     */
    public abstract void onEmpty();

    /**
     * 返回值有值
     *
     * @param data 数据
     */
    public abstract void onData(T data);
}
