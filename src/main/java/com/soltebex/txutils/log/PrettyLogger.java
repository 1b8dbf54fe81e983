package com.soltebex.txutils.log;

import android.util.Log;

/**
 * 美化日志输出的工具类
 *
 */
public final class PrettyLogger {

    private PrettyLogger() {
    }

    /**
     * TAG
     */
    private static final String TAG = "PRETTYLOGGER";

    public static final int DEBUG = Log.DEBUG;
    public static final int ERROR = Log.ERROR;
    public static final int ASSERT = Log.ASSERT;
    public static final int INFO = Log.INFO;
    public static final int VERBOSE = Log.VERBOSE;
    public static final int WARN = Log.WARN;

    /**
     * 打印对象
     */
    private static Printer printer = new PrettyPrinter();

    /**
     * 初始化输出
     * @return 日志输出的具体信息
     */
    public static LoggerSettings init() {
        return init(TAG);
    }

    /**
     * 初始化输出
     * @return 日志输出的具体信息
     */
    public static LoggerSettings init(String tag) {
        printer = new PrettyPrinter();
        return printer.init(tag);
    }

    /**
     * 清除操作
     */
    public static void clear() {
        printer.clear();
    }

    /**
     * 设置打印TAG，使用默认打印行数
     * @param tag 标签
     * @return 打印对象
     */
    public static Printer tag(String tag) {
        return printer.tag(tag, printer.getSettings().getMethodCount());
    }

    /**
     * 默认tag，标识打印行数
     * @param methodCount 行数
     * @return 打印对象
     */
    public static Printer tag(int methodCount) {
        return printer.tag(null, methodCount);
    }


    /**
     * 设置打印TAG
     * @param tag 标签
     * @param methodCount  行数
     * @return 打印对象
     */
    public static Printer tag(String tag, int methodCount) {
        return printer.tag(tag, methodCount);
    }

    /**
     * 打印最基础的log
     * @param priority      优先级
     * @param tag           tag
     * @param message       日志的消息
     * @param throwable     异常
     */
    public static void log(int priority, String tag, String message, Throwable throwable) {
        printer.log(priority, tag, message, throwable);
    }

    /**
     * base log
     * @param message 消息
     * @param args  参数
     */
    public static void log(String message, Object... args) {
        printer.log(message, args);
    }

    /**
     * 打印json
     * @param object json
     */
    public static void json(Object object) {
        printer.json(object);
    }


    /**
     * 打印log，不带异常
     * @param message 消息
     * @param args  参数
     */
    public static void logMessage(String message, Object... args) {
        printer.log(null, message, args);
    }

    /**
     * 根据异常信息打印
     * @param throwable 异常
     * @param message   message
     * @param args      args
     */
    public static void log(Throwable throwable, String message, Object... args) {
        printer.log(throwable, message, args);
    }

    /**
     * debug log info
     * @param message   message
     * @param args      args
     */
    public static void debug(String message, Object... args) {
        printer.debug(message, args);
    }

    public static void info(String message, Object... args) {
        printer.info(message, args);
    }

    public static void warning(String message, Object... args) {
        printer.warning(message, args);
    }

    public static void error(String message, Object... args) {
        printer.error(message, args);
    }

    public static void json(String json) {
        printer.json(json);
    }

    public static void xml(String xml) {
        printer.xml(xml);
    }


}
