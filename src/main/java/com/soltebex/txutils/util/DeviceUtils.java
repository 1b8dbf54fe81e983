/*
 * Reads the ANDROID_ID setting and this app's version code and name through a shared PackageInfo
 * lookup.
 */
package com.soltebex.txutils.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

/**
 * 设备与版本信息
 */
public class DeviceUtils {

    /**
     * 设备 id（ANDROID_ID）
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 版本号
     */
    public static int getDeviceCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // If the package lookup fails, it falls back to 0.
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 版本名
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /**
     * Returns null instead of throwing when the package cannot be found; both callers map that
     * null to a default value.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
