/*
 * Holds the process-wide setup for the library as a single shared object. init takes a
 * TxConfiguration and builds the OkHttpClient from it. When the config brings no builder, init
 * adds the disk cache, the token and header interceptors and 20-second timeouts. It then sets the
 * log level, the image loader, the database helper and a separate OkHttpUtils client. Other code
 * reads the built client, context and config back through the getters, so init has to run first;
 * until then they return null. getDatabase is static and builds fresh database settings on every
 * call.
 */
package com.soltebex.txutils;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.soltebex.txutils.db.DbInitializer;
import com.soltebex.txutils.db.DbManager;
import com.soltebex.txutils.imageloader.core.ImageLoaderInit;
import com.soltebex.txutils.log.LogLevel;
import com.soltebex.txutils.log.PrettyLogger;
import com.soltebex.txutils.network.interceptor.HeaderInterceptor;
import com.soltebex.txutils.network.request.RequestManager;
import com.soltebex.txutils.util.NetworkUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TxSdk {

    public static final String TAG = TxSdk.class.getSimpleName();
    /**
     * Database file name passed to DbInitializer by getDatabase.
     */
    private static final String DB_NAME = "txby_db";
    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built object.
     */
    private static volatile TxSdk instance;
    private TxConfiguration config;
    private Context context;
    private OkHttpClient okHttpClient;
    /**
     * Fetched once when the singleton is constructed, so it exists even before init runs.
     */
    private RequestManager requestManager = RequestManager.getInstance();

    /**
     * Checks twice, once outside and once inside the class lock, so only one instance is ever
     * created while later calls skip locking.
     */
    public static TxSdk getInstance() {
        if (instance == null) {
            synchronized (TxSdk.class) {
                if (instance == null) {
                    instance = new TxSdk();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized so two concurrent inits cannot interleave. Calling it again replaces the
     * config, client and context with the new values.
     */
    public synchronized void init(TxConfiguration config) {
        this.config = config;
        // A builder supplied by the caller is built as it is, so it gets none of the cache, token,
        // header or timeout setup below.
        if (config.clientBuilder == null) {
            // The new builder is stored back into the config, so a second init with the same
            // config takes the branch above and does not add the interceptors twice.
            config.clientBuilder = new OkHttpClient.Builder();
            if (config.isDiskCacheEnabled()) {
                setupCache(config.clientBuilder);
            }
            // Application interceptors run in the order added. Any cache interceptor from
            // setupCache comes first, then TokenInterceptor, then HeaderInterceptor.
            config.clientBuilder.addInterceptor(new TokenInterceptor(config))
                    .addInterceptor(new HeaderInterceptor(config.context.getString(R.string.tx_app_name), config.loggingEnabled))
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS);
        }
        // Built after the builder is complete; later changes to config.clientBuilder do not affect
        // this client.
        this.okHttpClient = config.clientBuilder.build();
        // Set after setupCache has run; the cache interceptor only reads it later, when a request
        // runs.
        this.context = config.context;
        // 开启日志
        if (config.loggingEnabled) {
            PrettyLogger.init().setLogLevel(LogLevel.FULL);
        } else {
            PrettyLogger.init().setLogLevel(LogLevel.NONE);
        }
        // ImageLoader 初始化
        if (config.imageLoader == null) {
            ImageLoaderInit.init(config.context);
        } else {
            ImageConfigManager.getInstance().setImageLoader(config.imageLoader);
        }
        // 初始化数据库
        DbInitializer.Setup.init((Application) config.context);
        DbInitializer.Setup.setDebug(config.loggingEnabled);
        // 初始化 OkHttpUtils
        com.zhy.http.okhttp.OkHttpUtils.initClient(new OkHttpClient.Builder()
                .connectTimeout(300, TimeUnit.SECONDS) //设置连接超时时间
                .readTimeout(300, TimeUnit.SECONDS) //设置读取超时时间
                .addInterceptor(new com.zhy.http.okhttp.log.LoggerInterceptor(config.context.getString(R.string.tx_app_name)))
                .build());
    }

    /**
     * Chooses the cache folder as external storage root + cacheDirName + package name, or the
     * app's private cache dir when the external root is null. For example, root
     * "/storage/emulated/0", cacheDirName "net" and package "com.a" give
     * "/storage/emulated/0/net/com.a".
     */
    private void setupCache(OkHttpClient.Builder clientBuilder) {
        String cachePath = Environment.getExternalStorageDirectory() != null ?
                Environment.getExternalStorageDirectory().getAbsolutePath()
                        + File.separator + config.cacheDirName
                        + File.separator + config.context.getPackageName()
                : config.context.getApplicationContext().getCacheDir().getAbsolutePath();
        File cacheDir = new File(cachePath, "");
        if (!cacheDir.exists()) {
            // mkdir creates only the last path element, so the cacheDirName folder must already
            // exist for this to succeed.
            cacheDir.mkdir();
        }
        PrettyLogger.log(cacheDir.getAbsolutePath());
        // 50 * 1024 * 1024 = 52,428,800 bytes, the most the disk cache may hold.
        Cache cache = new Cache(cacheDir, 50 * 1024 * 1024);
        Interceptor cacheInterceptor = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                // 无网络时强制使用缓存
                if (!NetworkUtils.isNetworkConnected(config.context)) {
                    request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
                }
                Response originalResponse = chain.proceed(request);
                Response response;
                if (NetworkUtils.isNetworkConnected(getContext())) {
                    Response.Builder newBuilder = originalResponse.newBuilder();
                    // With memoryCacheEnabled the request's own Cache-Control is copied onto the
                    // response. Otherwise the response may be cached for diskCacheSize seconds; a
                    // value of 60 gives "public, max-age=60".
                    if (config.memoryCacheEnabled) {
                        newBuilder.header("Cache-Control", request.cacheControl().toString());
                    } else {
                        newBuilder.header("Cache-Control", "public, max-age=" + config.diskCacheSize);
                    }
                    response = newBuilder.removeHeader("Pragma").build();
                } else {
                    // 60*60*24*28 = 2,419,200 seconds, so offline a cached response up to 28 days
                    // stale is still accepted.
                    int maxStale = 60*60*24*28;
                    response = originalResponse.newBuilder()
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                            .removeHeader("Pragma")
                            .build();
                }
                return response;
            }
        };

        // As a network interceptor it rewrites response headers before the cache stores them. As
        // an application interceptor it applies FORCE_CACHE before the cache is consulted.
        clientBuilder.addNetworkInterceptor(cacheInterceptor);
        clientBuilder.addInterceptor(cacheInterceptor);
        clientBuilder.cache(cache);
        clientBuilder.retryOnConnectionFailure(true);
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public Context getContext() {
        return context;
    }

    public TxConfiguration getConfig() {
        return config;
    }

    public RequestManager getRequestManager() {
        return requestManager;
    }

    // 获取数据库
    public static DbManager getDatabase() {
        // DbInitializer receives a new builder each call: version 1, with an upgrade hook that
        // does nothing.
        return DbInitializer.getDb(new DbManager.Builder()
                .setDbName(DB_NAME)
                .setDbVersion(1)
                .setDbOpenListener(new DbManager.OnOpenListener() {
                    @Override
                    public void onDbOpened(DbManager db) {
                        // Turns on SQLite write-ahead logging each time the database opens, which
                        // lets reads proceed while a write is in progress.
                        db.getDatabase().enableWriteAheadLogging();
                    }
                })
                .setDbUpgradeListener(new DbManager.OnUpgradeListener() {
                    @Override
                    public void onUpgrade(DbManager db, int oldVersion, int newVersion) {

                    }
                }));
    }


}
