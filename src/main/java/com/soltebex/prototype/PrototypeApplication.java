/*
 * Application entry point. onCreate configures TxSdk with the login screen, registers every
 * module's route table and then installs an activity tracker. The tracker adds an activity to the
 * AppManager stack once its creation has finished and removes it when it is destroyed. It picks
 * the adding callback by Android version so that the same creation is not pushed twice.
 */
package com.soltebex.prototype;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import com.github.mzule.activityrouter.router.RouterMapping_appointment;
import com.github.mzule.activityrouter.router.RouterMapping_baselibrary;
import com.github.mzule.activityrouter.router.RouterMapping_fee;
import com.github.mzule.activityrouter.router.RouterMapping_hospital;
import com.github.mzule.activityrouter.router.RouterMapping_login;
import com.github.mzule.activityrouter.router.RouterMapping_message;
import com.github.mzule.activityrouter.router.RouterMapping_news;
import com.github.mzule.activityrouter.router.RouterMapping_person;
import com.github.mzule.activityrouter.router.RouterMapping_prototype;
import com.github.mzule.activityrouter.router.RouterMapping_report;
import com.github.mzule.activityrouter.router.RouterMapping_setting;
import com.github.mzule.activityrouter.router.RouterMapping_tools;
import com.github.mzule.activityrouter.router.RouterMapping_quest;
import com.github.mzule.activityrouter.router.RouterMapping_step;
import com.soltebex.prototype.login.activity.LoginActivity;
import com.soltebex.txutils.TxConfiguration;
import com.soltebex.txutils.TxInitializer;
import com.soltebex.txutils.TxSdk;
import com.soltebex.txutils.util.AppManager;

/**
 * 应用入口：初始化 TxSdk、路由表和页面栈
 */
public class PrototypeApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        TxSdk.getInstance().init(TxInitializer.configuration(this, TxConfiguration.LOGGING_ENABLED)
                .setLoginActivity(LoginActivity.class)
                .build());
        initRouter();
        registerActivityLifecycleCallbacks(new ActivityTracker());
    }

    /**
     * 路由表：各模块的 RouterMapping_*
     */
    private void initRouter() {
        // Each call adds one module's route table; a route opened through RouteNavigator only
        // resolves if its module's map() has run here.
        RouterMapping_prototype.map();
        RouterMapping_baselibrary.map();
        RouterMapping_login.map();
        RouterMapping_person.map();
        RouterMapping_setting.map();
        RouterMapping_message.map();
        RouterMapping_appointment.map();
        RouterMapping_fee.map();
        RouterMapping_hospital.map();
        RouterMapping_news.map();
        RouterMapping_report.map();
        RouterMapping_tools.map();
        RouterMapping_quest.map();
        RouterMapping_step.map();
    }

    /**
     * 页面创建完成后入栈，销毁时出栈
     */
    private static class ActivityTracker implements ActivityLifecycleCallbacks {

        /**
         * On Android 9 and below, holds the most recently created activity until its first
         * onActivityStarted, then goes back to null.
         */
        private Activity created;

        @Override
        public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
            // Called only on Android 10 and later, after the activity's onCreate has returned.
            AppManager.getInstance().addActivity(activity);
        }

        /**
         * On Android 10 and later the version check leaves created null, so onActivityStarted adds
         * nothing and onActivityPostCreated is the only push.
         */
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Below Android 10 there is no post-created callback, and this one runs inside the
            // activity's onCreate; it is put on the stack when it first starts instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                created = activity;
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Matching against created means only the first start after creation pushes the
            // activity; a later restart finds created cleared and is not added again.
            if (activity == created) {
                AppManager.getInstance().addActivity(activity);
                created = null;
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Removal runs for every destroyed activity, whichever callback pushed it.
            AppManager.getInstance().removeActivity(activity);
        }
    }
}
