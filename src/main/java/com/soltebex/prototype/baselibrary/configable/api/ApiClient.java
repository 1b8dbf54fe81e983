/*
 * Turns calls on ReportApi into a view URL and starts whatever activity can handle it. init stores
 * the application context and builds a dynamic proxy, and getService returns that proxy, so
 * getService gives null until init has run. The proxy reads the method's @Url value and appends
 * each @Param-annotated argument as a name=value query pair in parameter order. It then hands the
 * string to openUrl, which starts an ACTION_VIEW intent only when some activity resolves it.
 */
package com.soltebex.prototype.baselibrary.configable.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.soltebex.prototype.baselibrary.configable.api.annotation.Param;
import com.soltebex.prototype.baselibrary.configable.api.annotation.Url;
import com.soltebex.txutils.log.PrettyLogger;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;

/**
 * 1.自定义调用的其他Activity的方式
 * 2.编写封装的api接口
 * 3.结果跳转的Url交给集成方实现
 */

public class ApiClient {
    /**
     * Set by init and used by openUrl to resolve and start intents.
     */
    private static Context context;
    private static final String tag = ApiClient.class.getSimpleName();
    private static ReportApi service;

    public static void init(Context context) {
        // The application context is stored so that this static field never holds a short-lived
        // activity.
        ApiClient.context = context.getApplicationContext();
        service = createProxy(ReportApi.class);
    }

    public static ReportApi getService() {
        return service;
    }

    private static ReportApi createProxy(Class<?> cls) {
        // The cast means only ReportApi, or an interface it extends, can be passed as cls.
        return (ReportApi) Proxy.newProxyInstance(cls.getClassLoader(), new Class[]{cls},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object... args) throws
                            Throwable {
                        StringBuilder reqStr = new StringBuilder();
                        // Every proxied method needs @Url, because a null result here makes the
                        // next line throw.
                        Url url = method.getAnnotation(Url.class);
                        PrettyLogger.debug(tag, "IReqApi---reqUrl->" + url.url());
                        reqStr.append(url.url());
                        Annotation[][] annotations = method.getParameterAnnotations();
                        int checkCount = 0;//url后面的参数只用半角问号和半角&符号故按顺序后面参数前要加&符号
                        for (int j = 0; j < annotations.length; j++) {
                            Annotation[] as = annotations[j];
                            // A parameter without annotations is skipped and does not advance
                            // checkCount.
                            if (as == null || as.length == 0) {
                                continue;
                            }
                            if (checkCount == 0) {
                                reqStr.append("?");
                            } else {
                                reqStr.append("&");
                            }
                            checkCount++;
                            // Only the first annotation is read, and it must be a Param or the
                            // cast throws ClassCastException.
                            Param param = (Param) as[0];
                            reqStr.append(param.name())
                                    .append("=")
                                    .append(args[j]);
                            PrettyLogger.debug(tag, "reqParam---reqParam->" + param.name() + "=" + args[j]);
                        }
                        ApiClient.openUrl(reqStr.toString());
                        // Returning null fits void methods; a method with a primitive return type
                        // would throw NullPointerException here.
                        return null;

                    }
                });
    }

    /**
     * startActivity without any matching handler would throw ActivityNotFoundException, so a URL
     * with no handler is dropped instead.
     */
    private static void openUrl(String url) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK is required because the context is the application context, not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
        boolean isIntentSafe = !activities.isEmpty();
        if (isIntentSafe) {
            context.startActivity(intent);
        }
    }
}
