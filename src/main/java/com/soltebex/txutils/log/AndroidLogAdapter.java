/*
 * Forwards each LogAdapter call unchanged to the android.util.Log method of the same level, so d,
 * e, w, i, v and wtf reach logcat under the given tag; being package-private, only the log package
 * can create it.
 */
package com.soltebex.txutils.log;

import android.util.Log;

/**
 * 输出到 android.util.Log
 */
class AndroidLogAdapter implements LogAdapter {

    @Override
    public void d(String tag, String message) {
        Log.d(tag, message);
    }

    @Override
    public void e(String tag, String message) {
        Log.e(tag, message);
    }

    @Override
    public void w(String tag, String message) {
        Log.w(tag, message);
    }

    @Override
    public void i(String tag, String message) {
        Log.i(tag, message);
    }

    @Override
    public void v(String tag, String message) {
        Log.v(tag, message);
    }

    @Override
    public void wtf(String tag, String message) {
        Log.wtf(tag, message);
    }
}
