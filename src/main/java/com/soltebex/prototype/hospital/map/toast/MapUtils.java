/*
 * Converts search-result points to map coordinates, and formats durations, distances and bus plan
 * titles as display text for the route lists.
 */
package com.soltebex.prototype.hospital.map.toast;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;

/**
 * 地图工具：坐标转换、时长和距离的文字
 */
public class MapUtils {

    public static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * 秒数转文字，如 3900 秒为"1小时5分钟"，90 秒为"1分钟"，不足一分钟为"N秒"
     */
    public static String formatDuration(int seconds) {
        if (seconds >= 3600) {
            // Integer division drops leftovers: 3900 s gives 1 hour, and 3900 % 3600 = 300 gives 5
            // minutes; leftover seconds are never shown.
            return seconds / 3600 + "小时" + seconds % 3600 / 60 + "分钟";
        }
        if (seconds >= 60) {
            return seconds / 60 + "分钟";
        }
        return seconds + "秒";
    }

    /**
     * 米数转文字，如 1234 米为"1.2公里"，800 米为"800米"
     */
    public static String formatDistance(int meters) {
        if (meters >= 1000) {
            // One decimal place under the CHINA locale, so the separator is a dot: 1234 m gives
            // 1.234, shown as 1.2.
            return String.format(java.util.Locale.CHINA, "%.1f", meters / 1000f) + NavigationTexts.kilometer;
        }
        return meters + NavigationTexts.meter;
    }

    /**
     * 公交方案的标题：依次乘坐的线路名，以" > "连接
     */
    public static String getBusPathTitle(BusPath path) {
        StringBuilder title = new StringBuilder();
        for (BusStep step : path.getSteps()) {
            for (RouteBusLineItem line : step.getBusLines()) {
                // The separator is added only once a name is present, so no arrow leads the title,
                // and a path with no lines gives an empty title.
                if (title.length() > 0) {
                    title.append(" > ");
                }
                title.append(line.getBusLineName());
            }
        }
        return title.toString();
    }
}
