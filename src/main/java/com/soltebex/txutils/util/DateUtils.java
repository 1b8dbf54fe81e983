/*
 * Formats and lists calendar dates using SimpleDateFormat with fixed patterns.
 */
package com.soltebex.txutils.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {

    /**
     * 两个日期之间的日子（不含首尾两天），格式 yyyy-MM-dd
     */
    public static List<String> getDatesBetween(Date start, Date end) {
        List<String> dates = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar day = Calendar.getInstance();
        day.setTime(start);
        // The day after start is the first candidate, which keeps the start day out of the list.
        day.add(Calendar.DAY_OF_MONTH, 1);
        String last = format.format(end);
        // Both tests are needed. Example: from day D at 08:00 to D+3 at 10:00, D+3 at 08:00 is
        // still before end but matches end's date string, so the result is D+1 and D+2. If end is
        // not after start, the list is empty.
        while (day.getTime().before(end) && !format.format(day.getTime()).equals(last)) {
            dates.add(format.format(day.getTime()));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    /**
     * 服务器时间（yyyy-MM-dd HH:mm:ss）转成显示的时间（yyyy-MM-dd HH:mm）
     */
    public static String reformatDateTime(String dateTime) throws ParseException {
        // Throws ParseException if the text does not begin with the yyyy-MM-dd HH:mm:ss pattern;
        // the seconds are dropped on output.
        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(dateTime);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }
}
