/*
 * Builds the SDK configuration from AppConfig and initializes TxSdk at most once; init is
 * synchronized and returns early when TxSdk already holds a config, so calls from several
 * activities after the first do nothing.
 */
package com.soltebex.txutils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

/**
 * 页面中的 SDK 初始化：TxSdk 已初始化（通常由 Application 完成）时不做任何事，可重复调用
 */
public final class TxInitializer {

    private TxInitializer() {
    }

    /**
     * 接口地址的设置项，未设置时使用 AppConfig.BASE_URL
     */
    public static final String KEY_BASE_URL = "tx.baseUrl";

    /**
     * 本应用的 SDK 配置：接口地址、应用类型、医院、主色与日志
     */
    public static TxConfiguration.Builder configuration(Context context, boolean loggingEnabled) {
        // A system property under KEY_BASE_URL overrides AppConfig.BASE_URL; the builder is
        // returned unbuilt so callers can change it further.
        return new TxConfiguration.Builder(context)
                .setBaseUrl(System.getProperty(KEY_BASE_URL, AppConfig.BASE_URL))
                .setAppType(AppConfig.APP_TYPE)
                .setHospital(AppConfig.HOSPITAL_NAME)
                .setColorPrimary(Color.parseColor(AppConfig.PRIMARY_COLOR))
                .setLoggingEnabled(loggingEnabled);
    }

    /**
     * @param loggingEnabled 是否开启日志
     */
    public static synchronized void init(Activity activity, boolean loggingEnabled) {
        if (TxSdk.getInstance().getConfig() != null) {
            return;
        }
        // The configuration is given the application context rather than the activity passed in.
        TxSdk.getInstance().init(configuration(activity.getApplicationContext(), loggingEnabled).build());
    }
}
