/*
 * Stores a selected date string through SpUtils under a fixed key, using the context held by
 * TxSdk.
 */
package com.soltebex.txutils.db.cache;

import com.soltebex.txutils.TxSdk;
import com.soltebex.txutils.util.SpUtils;

/**
 * 日期缓存：保存最近一次选择的日期（yyyy-MM-dd）
 */
public class DateCache {

    private static final String KEY_DATE = "cache_selected_date";

    public static void save(String date) {
        SpUtils.put(TxSdk.getInstance().getContext(), KEY_DATE, date);
    }
}
