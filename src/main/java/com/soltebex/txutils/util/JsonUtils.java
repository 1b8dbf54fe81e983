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
     * 泛型类型，例如 new TypeToken&lt;List&lt;NewsBean&gt;&gt;() {}
     */
    public static <T> T fromJson(String json, TypeToken<T> type) {
        return GSON.fromJson(json, type.getType());
    }
}
