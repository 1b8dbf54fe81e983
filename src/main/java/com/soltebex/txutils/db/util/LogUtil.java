/*
 * Static logging facade that forwards to PrettyLogger; d and debug make the same call, while log
 * and error map to their PrettyLogger counterparts.
 */
package com.soltebex.txutils.db.util;

import com.soltebex.txutils.log.PrettyLogger;

/**
 * 打印日志，交给 PrettyLogger
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void d(String message) {
        PrettyLogger.debug(message);
    }

    public static void debug(String message) {
        PrettyLogger.debug(message);
    }

    public static void log(String message) {
        PrettyLogger.log(message);
    }

    public static void error(String message) {
        PrettyLogger.error(message);
    }
}
