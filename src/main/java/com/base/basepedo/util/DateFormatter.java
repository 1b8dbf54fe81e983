/*
 * Reformats a server date-time string for display through DateUtils and falls back to the
 * unchanged input when it does not parse.
 */
package com.base.basepedo.util;

import com.soltebex.txutils.util.DateUtils;

import java.text.ParseException;

/**
 * 点赞时间的显示
 */
public class DateFormatter {

    /**
     * 服务器时间（yyyy-MM-dd HH:mm:ss）显示为 yyyy-MM-dd HH:mm；不是这种格式时原样返回
     */
    public static String format(String createTime) {
        try {
            return DateUtils.reformatDateTime(createTime);
        } catch (ParseException e) {
            return createTime;
        }
    }
}
