/*
 * Stores and reads single values in one private SharedPreferences file. The typed putter or getter
 * is chosen from the runtime class of the value, or of the default.
 */
package com.soltebex.txutils.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具类，按值的类型存取
 */
public class SpUtils {

    private static final String FILE_NAME = "tx_preferences";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        // Boolean, Integer, Long and Float go to their typed putters. Anything else is cast to
        // String, so a Double throws ClassCastException, while null passes the cast.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, (String) value);
        }
        // apply updates the in-memory map at once, so get sees the value immediately, but writes
        // to disk later.
        editor.apply();
    }

    /**
     * 按默认值的类型读取
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = getPreferences(context);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A null or String default reads a string. A key stored under another type makes the typed
        // getter throw ClassCastException.
        return sp.getString(key, (String) defaultValue);
    }
}
