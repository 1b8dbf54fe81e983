package com.soltebex.txutils.log;

public interface Printer {

    LoggerSettings init(String tag);

    LoggerSettings getSettings();


    Printer tag(String tag, int methodCount);

    /**
     * 打印log
     *
     * @param priority   当前等级
     * @param tag        标签
     * @param message    内容
     * @param throwable  异常
     */
    void log(int priority, String tag, String message, Throwable throwable);

    /**
     * 打印log
     * @param message
     *            你的调试信息字符串
     * @param args
     *            你的调试信息字符串数组
     */
    void log(String message, Object... args);

    /**
     * 打印json
     *
     * @param json  json字符串
     */
    void json(String json);

    /**
     * 打印对象
     *
     * @param object  传出来的对象
     */
    void json(Object object);

    /**
     * 打印xml
     *
     * @param xml  xml字符串
     */
    void xml(String xml);

    /**
     * 清除
     */
    void clear();

    /**
     * 打印base情况的log
     *
     * @param message 输出的信息
     * @param args  调试信息的数组
     */
    void print(String message, Object... args);

    /**
     * 打印error情况的log
     *
     * @param throwable  异常
     * @param message 输出的信息
     * @param args  调试信息的数组
     */
    void log(Throwable throwable, String message, Object... args);

    /**
     * 打印debug情况的log
     * @param message 输出的信息
     * @param args  调试信息的数组
     */
    void debug(String message, Object... args);

    /**
     * 打印警告情况的log
     * @param message 输出的信息
     * @param args  调试信息的数组
     */
    void warning(String message, Object... args);

    /**
     * 打印info情况的log
     * @param message 输出的信息
     * @param args  调试信息的数组
     */
    void info(String message, Object... args);

    /**
     * 打印error情况的log
     * @param message 输出的信息
     * @param args  调试信息的数组
     */
    void error(String message, Object... args);


}
