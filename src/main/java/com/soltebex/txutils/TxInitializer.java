package com.soltebex.txutils;

import android.app.Activity;
import android.graphics.Color;

/**
 * 页面中的 SDK 初始化：TxSdk 已初始化（通常由 Application 完成）时不做任何事，可重复调用
 */
public final class TxInitializer {

    private TxInitializer() {
    }

    /**
     * @param loggingEnabled 是否开启日志
     */
    public static synchronized void init(Activity activity, boolean loggingEnabled) {
        if (TxSdk.getInstance().getConfig() != null) {
            return;
        }
        TxSdk.getInstance().init(new TxConfiguration.Builder(activity.getApplicationContext())
                .setBaseUrl(System.getProperty("tx.baseUrl", AppConfig.BASE_URL))
                .setAppType(AppConfig.APP_TYPE)
                .setHospital(AppConfig.HOSPITAL_NAME)
                .setColorPrimary(Color.parseColor(AppConfig.PRIMARY_COLOR))
                .setLoggingEnabled(loggingEnabled)
                .build());
    }
}
