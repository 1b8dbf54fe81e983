/*
 * Shows short toasts from either a string or a string resource id, always with the context
 * returned by TxSdk.getInstance().
 */
package com.soltebex.txutils.util;

import android.widget.Toast;

import com.soltebex.txutils.TxSdk;

/**
 * Toast 工具类
 */
public class ToastUtil {

    public static void show(String text) {
        Toast.makeText(TxSdk.getInstance().getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        Toast.makeText(TxSdk.getInstance().getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
