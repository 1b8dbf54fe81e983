/*
 * Wraps one shared Gson instance for turning objects into JSON and back.
 */
package com.soltebex.txutils.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Json 工具类（Gson）
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clz) {
        return GSON.fromJson(json, clz);
    }

    /**
     * This overload exists for generic targets such as a List of beans, whose element type a plain
     * Class cannot carry.
     */
    public static <T> T fromJson(String json, TypeToken<T> typeToken) {
        return GSON.fromJson(json, typeToken.getType());
    }
}
