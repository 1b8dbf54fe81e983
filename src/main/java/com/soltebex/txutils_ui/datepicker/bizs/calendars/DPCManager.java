/*
 * A lazily created, synchronized singleton holding a set of normalized day keys. setDecorBG
 * rebuilds the set, and isDecorBG looks a day up with the same key format.
 */
package com.soltebex.txutils_ui.datepicker.bizs.calendars;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 日期标记管理（单例）：记下要画标记背景的日期，DatePicker 绘制时查询
 */
public class DPCManager {

    private static DPCManager sManager;

    private final Set<String> decorBG = new HashSet<>();

    private DPCManager() {
    }

    public static synchronized DPCManager getInstance() {
        if (sManager == null) {
            sManager = new DPCManager();
        }
        return sManager;
    }

    /**
     * 设置要画标记背景的日期，替换之前的标记
     *
     * @param dates "yyyy-MM-dd" 或 "yyyy-M-d"，无法识别的日期忽略
     */
    public synchronized void setDecorBG(List<String> dates) {
        decorBG.clear();
        for (String date : dates) {
            // Null entries and strings that do not split into exactly three parts are skipped. A
            // null list itself throws at the loop.
            String[] parts = date == null ? new String[0] : date.trim().split("-");
            if (parts.length != 3) continue;
            try {
                // parseInt drops leading zeros, so padded and unpadded forms of one day map to the
                // same key. The numbers are not checked against a real calendar.
                decorBG.add(key(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])));
            } catch (NumberFormatException ignored) {
            }
        }
    }

    /** 该日期是否有标记背景，month 为 1-12 */
    public synchronized boolean isDecorBG(int year, int month, int day) {
        return decorBG.contains(key(year, month, day));
    }

    private static String key(int year, int month, int day) {
        return year + "-" + month + "-" + day;
    }
}
