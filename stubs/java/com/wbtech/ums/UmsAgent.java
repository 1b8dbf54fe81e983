// Replaces the Cobub Razor UMS analytics SDK's UmsAgent (com.wbtech.ums): plain stand-in. It
// records page visits (page name and time on it) in the local log only and sends nothing anywhere.
package com.wbtech.ums;

import android.content.Context;
import android.util.Log;

public class UmsAgent {
    private static final String TAG = "UmsAgent";

    public enum SendPolicy {
        POST_NOW
    }

    private static String appKey;
    private static SendPolicy policy = SendPolicy.POST_NOW;
    private static String page;
    private static long pageStart;

    public static void init(Context context, String url, String appKey) {
        UmsAgent.appKey = appKey;
    }

    public static void setDefaultReportPolicy(Context context, SendPolicy policy) {
        UmsAgent.policy = policy;
    }

    public static void onResume(Context context) {
        page = context.getClass().getName();
        pageStart = System.currentTimeMillis();
    }

    public static void onPause(Context context) {
        String name = context.getClass().getName();
        if (name.equals(page)) {
            Log.i(TAG, appKey + " " + policy + " page " + name + " " + (System.currentTimeMillis() - pageStart) + " ms");
            page = null;
        }
    }
}
