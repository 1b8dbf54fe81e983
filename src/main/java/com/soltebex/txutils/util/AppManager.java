/*
 * Keeps one eagerly created registry of Activities. Callers add and remove themselves, and
 * finishAllActivities or exitApp closes them all. Every access to the list is synchronized on the
 * instance.
 */
package com.soltebex.txutils.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈管理
 */
public class AppManager {

    private static final AppManager instance = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return instance;
    }

    /**
     * 入栈
     */
    public synchronized void addActivity(Activity activity) {
        // Duplicates are not checked, and removeActivity removes only the first match.
        activities.add(activity);
    }

    /**
     * 出栈
     */
    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public synchronized int getActivityCount() {
        return activities.size();
    }

    /**
     * 结束所有 Activity
     */
    public synchronized void finishAllActivities() {
        // Loops over a copy, so a removeActivity call made while activities finish cannot change
        // the list under the iterator.
        for (Activity activity : new ArrayList<>(activities)) {
            // Activities that are already finishing are skipped, so finish is not requested twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clearing the list brings the count to 0 even for activities that never call
        // removeActivity.
        activities.clear();
    }

    /**
     * 退出应用
     */
    public void exitApp() {
        finishAllActivities();
        // Ends the current process right after finish has been requested for every tracked
        // Activity.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
