/*
 * A process-wide singleton. It forwards setup calls to UmsAgent unconditionally, but forwards page
 * resume and pause only while the enabled flag is set. applySetting changes that flag.
 */
package com.soltebex.txutils.util.analytics;

import android.app.Activity;
import android.content.Context;

import com.wbtech.ums.UmsAgent;

/**
 * 页面统计：包装 UmsAgent，记录每个页面的进入和离开
 */
public class PageTracker {

    private static final PageTracker INSTANCE = new PageTracker();

    /**
     * 是否开启统计，由 TxConfiguration 的统计设置决定
     */
    private boolean enabled = true;

    public static PageTracker getInstance() {
        return INSTANCE;
    }

    /**
     * 初始化统计
     *
     * @param url    统计服务器地址
     * @param appKey 应用的 key
     */
    public void init(Context context, String url, String appKey) {
        UmsAgent.init(context, url, appKey);
    }

    /**
     * 应用统计设置
     *
     * @param enabled false-不再统计页面
     */
    public void applySetting(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * 设置发送策略
     */
    public void setSendPolicy(Context context, UmsAgent.SendPolicy policy) {
        UmsAgent.setDefaultReportPolicy(context, policy);
    }

    /**
     * Resume and pause are gated separately. Turning tracking off between the two calls of one
     * page forwards that page's resume without its pause.
     */
    public void onResume(Activity activity) {
        if (enabled) {
            UmsAgent.onResume(activity);
        }
    }

    public void onPause(Activity activity) {
        if (enabled) {
            UmsAgent.onPause(activity);
        }
    }
}
