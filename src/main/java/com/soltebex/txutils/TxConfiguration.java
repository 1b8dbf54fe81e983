/*
 * Holds the SDK settings fixed at setup: app context, service base address, app type, hospital,
 * token and refresh path, primary color, OkHttp builder, cache options, image loader and activity
 * classes. Values are collected on the nested Builder, defaulted and checked in build, then copied
 * field by field into the configuration. All fields are final except clientBuilder. Fields are
 * package-private, so classes in this package such as TokenInterceptor read them directly as well
 * as through the getters.
 */
package com.soltebex.txutils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.soltebex.txutils.imageloader.ImageLoader;

import java.io.File;

import okhttp3.OkHttpClient;

/**
 * 配置信息
 */
public class TxConfiguration {

    /**
     * 日志是否打印
     */
    public static final boolean LOGGING_ENABLED = true;

    /**
     * 是否开启调试模式
     */
    public static final boolean DEBUG_MODE = false;

    /**
     * 缓存文件夹名
     */
    private static final String CACHE_DIR_NAME = "TxCache";

    /**
     * Read by TokenInterceptor and used by getDownloadDir; the builder does not check it for null.
     */
    final Context context;
    final boolean loggingEnabled;
    final String baseUrl;
    final String appType;
    final String hospital;
    final String token;
    final String tokenRefreshUrl;
    final int colorPrimary;
    /**
     * The only non-final field; it stays null when setClientBuilder is never called.
     */
    OkHttpClient.Builder clientBuilder;
    final Class kindClass;
    final Class secondClass;
    final boolean diskCacheEnabled;
    final boolean memoryCacheEnabled;
    final int diskCacheSize;
    final ImageLoader imageLoader;
    final String cacheDirName;
    final Class loginActivity;

    /**
     * Copies every builder field. build runs validate first, but calling this public constructor
     * directly skips those defaults and checks.
     */
    public TxConfiguration(Builder builder) {
        loggingEnabled = builder.loggingEnabled;
        context = builder.context;
        baseUrl = builder.baseUrl;
        appType = builder.appType;
        hospital = builder.hospital;
        token = builder.token;
        colorPrimary = builder.colorPrimary;
        clientBuilder = builder.clientBuilder;
        tokenRefreshUrl = builder.tokenRefreshUrl;
        kindClass = builder.kindClass;
        secondClass = builder.secondClass;
        imageLoader = builder.imageLoader;
        diskCacheEnabled = builder.diskCacheEnabled;
        diskCacheSize = builder.diskCacheSize;
        memoryCacheEnabled = builder.memoryCacheEnabled;
        cacheDirName = builder.cacheDirName;
        loginActivity = builder.loginActivity;
    }

    /**
     * 是否开启日志
     *
     * @return true-打印日志
     */
    public boolean isLogging() {
        return loggingEnabled;
    }

    /**
     * 得到当前程序的上下文
     */
    public Context getContext() {
        return context;
    }

    /**
     * 得到网络请求前半部分的baseUrl
     */
    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * 得到应用程序类型，如患者端、医生端
     */
    public String getAppType() {
        return appType;
    }

    /**
     * 得到医院名称
     */
    public String getHospital() {
        return hospital;
    }

    /**
     * 得到 Token
     */
    public String getToken() {
        return token;
    }

    /**
     * 得到刷新 Token 的地址
     */
    public String getTokenRefreshUrl() {
        return tokenRefreshUrl;
    }

    /**
     * 得到主色调
     */
    public int getColorPrimary() {
        return colorPrimary;
    }

    /**
     * 得到 OkHttp3 的 Builder
     */
    public OkHttpClient.Builder getClientBuilder() {
        return clientBuilder;
    }

    public Class getKindClass() {
        return kindClass;
    }

    public Class getSecondClass() {
        return secondClass;
    }

    /**
     * 是否启用磁盘缓存
     */
    public boolean isDiskCacheEnabled() {
        return diskCacheEnabled;
    }

    /**
     * 得到缓存的目录
     */
    public String getCacheDirPath() {
        // Rebuilt on every call from the external storage root; with cacheDirName set to TxCache
        // it gives the root, then TxCache, then a trailing separator.
        return Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + cacheDirName + File.separator;
    }

    /**
     * 得到下载文件的目录：应用在外部存储上的 Download 目录
     */
    public String getDownloadDir() {
        // Unlike the cache path, this lives in the app's own external files area, and it also ends
        // with a separator.
        return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator;
    }

    /**
     * 得到登录页面，Token 过期时打开
     */
    public Class getLoginActivity() {
        return loginActivity;
    }

    /**
     * 得到统计的设置：是否开启页面统计（开启）
     */
    public boolean getAnalyticsSetting() {
        // Returns true whatever the builder was given.
        return true;
    }

    /**
     * 配置信息类
     */
    public static class Builder {
        
        private Context context;
        /**
         * Unless the setters change them, the defaults are logging off, disk cache off, memory
         * cache on, disk cache size 0 and cache folder TxCache.
         */
        private boolean loggingEnabled = false;
        private String baseUrl;
        private String appType;
        private String hospital;
        private String token;
        private String tokenRefreshUrl;
        /**
         * -1 marks an unset color, and validate rejects it, so passing -1 explicitly also makes
         * build throw.
         */
        private int colorPrimary = -1;
        private OkHttpClient.Builder clientBuilder;

        private boolean diskCacheEnabled = false;
        private boolean memoryCacheEnabled = true;
        private int diskCacheSize = 0;
        private String cacheDirName = CACHE_DIR_NAME;
        private Class kindClass;
        private Class secondClass;
        private ImageLoader imageLoader;
        private Class loginActivity;

        /**
         * 配置信息类，构造时传入应用程序的上下文
         *
         * @param context 应用程序上下文
         */
        public Builder(Context context) {
            // Only the context is taken up front. Every other setting is optional or has a
            // default, except colorPrimary, which build requires.
            this.context = context;
        }

        /**
         * 设置是否开启日志
         *
         * @param loggingEnabled 若为 true，则会在 Logcat 打印日志
         */
        public Builder setLoggingEnabled(boolean loggingEnabled) {
            this.loggingEnabled = loggingEnabled;
            return this;
        }

        /**
         * 设置请求的接口前半部分
         */
        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /**
         * 设置应用程序类型，如患者端、医生端
         */
        public Builder setAppType(String appType) {
            this.appType = appType;
            return this;
        }

        /**
         * 设置医院名称
         */
        public Builder setHospital(String hospital) {
            this.hospital = hospital;
            return this;
        }

        /**
         * 设置 Token
         */
        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        /**
         * 设置更新Token的地址
         */
        public Builder setTokenRefreshUrl(String tokenRefreshUrl) {
            this.tokenRefreshUrl = tokenRefreshUrl;
            return this;
        }

        /**
         * 设置主色调的资源 id
         */
        public Builder setColorPrimary(int colorPrimary) {
            this.colorPrimary = colorPrimary;
            return this;
        }

        /**
         * 设置一个用来显示图像的 ImageLoader
         */
        public Builder setImageLoader(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
            return this;
        }

        /**
         * 如果想在 OkHttp 里面设置一些配置的话，可以在此设置
         */
        public Builder setClientBuilder(OkHttpClient.Builder builder) {
            // The builder is stored as given, and the configuration holds the same object.
            this.clientBuilder = builder;
            return this;
        }

        /**
         * 设置是否开启磁盘缓存，默认为不开启
         */
        public Builder setDiskCacheEnabled(boolean diskCacheEnabled) {
            this.diskCacheEnabled = diskCacheEnabled;
            return this;
        }

        /**
         * 设置是否开启内存缓存，默认为开启状态
         */
        public Builder setMemoryCacheEnabled(boolean memoryCacheEnabled) {
            this.memoryCacheEnabled = memoryCacheEnabled;
            return this;
        }

        /**
         * 设置最大缓存的大小
         */
        public Builder setDiskCacheSize(int diskCacheSize) {
            this.diskCacheSize = diskCacheSize;
            return this;
        }

        public Builder setKindClass(Class kindClass) {
            this.kindClass = kindClass;
            return this;
        }

        public Builder setSecondClass(Class secondClass) {
            this.secondClass = secondClass;
            return this;
        }

        /**
         * 设置登录页面，Token 过期时打开
         */
        public Builder setLoginActivity(Class loginActivity) {
            this.loginActivity = loginActivity;
            return this;
        }

        /**
         * 设置缓存文件夹的名称
         */
        public Builder setCacheDirName(String cacheDirName) {
            this.cacheDirName = cacheDirName;
            return this;
        }

        /**
         * 建立配置信息
         */
        public TxConfiguration build() {
            // Defaults are written into the Builder's own fields, so the new configuration copies
            // the completed values.
            validate();
            return new TxConfiguration(this);
        }

        /**
         * 验证配置信息，并为 baseUrl 和刷新 Token 的地址填入默认值
         *
         * @throws NullPointerException if colorPrimary was not set
         */
        private void validate() {
            if (TextUtils.isEmpty(baseUrl)) {
                // A null or empty base address falls back to AppConfig.BASE_URL.
                baseUrl = AppConfig.BASE_URL;
            }
            if (TextUtils.isEmpty(tokenRefreshUrl)) {
                // Refresh path used when none, or an empty one, was given.
                tokenRefreshUrl = "token/refresh";
            }
            if (colorPrimary == -1) {
                // Thrown as NullPointerException even though the color is an int, so a missing
                // color shows up as a missing argument.
                throw new NullPointerException("colorPrimary cannot be null. Did you forget to set colorPrimary in " +
                        "TxConfiguration?");
            }
        }
    }
}
