/*
 * Answers connectivity questions from the system ConnectivityManager's active network. The Wi-Fi
 * and mobile checks share one helper that adds a type test to the same connected check.
 */
package com.soltebex.txutils.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具类
 */
public class NetworkUtils {

    /**
     * 网络是否连接
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, so the null check
        // must come before isConnected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 是否连接 WiFi
     */
    public static boolean isWifiConnected(Context context) {
        return isConnectedTo(context, ConnectivityManager.TYPE_WIFI);
    }

    /**
     * 是否连接移动网络
     */
    public static boolean isMobileConnected(Context context) {
        return isConnectedTo(context, ConnectivityManager.TYPE_MOBILE);
    }

    private static boolean isConnectedTo(Context context, int type) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Only the active network is examined, so this is true just when that network is connected
        // and of the requested type.
        return info != null && info.isConnected() && info.getType() == type;
    }
}
