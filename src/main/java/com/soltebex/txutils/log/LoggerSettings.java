/*
 * Mutable, chainable holder of logging options: each setter returns the same instance, and the
 * getters expose the current values. Defaults are two method lines, no offset, thread info shown
 * and level FULL, with an adapter created on first request.
 */
package com.soltebex.txutils.log;

/**
 * 日志开关和内容设置
 */
public final class LoggerSettings {

    //方法的行数
    private int methodCount = 2;
    //是否展示线程信息
    private boolean showThreadInfo = true;
    //偏移的方法数量
    private int methodOffset = 0;
    // 日志等级
    private LogLevel logLevel = LogLevel.FULL;
    //设置appender
    private LogAdapter adapter;

    public LoggerSettings() {

    }

    /**
     * 不显示线程信息
     * @return LoggerSettings
     */
    public LoggerSettings hideThreadInfo() {
        showThreadInfo = false;
        return this;
    }

    /**
     * 设置行数
     * @param methodCount 行数
     * @return 当前对象
     */
    public LoggerSettings setMethodCount(int methodCount) {
        // Negative counts are clamped to 0, so setMethodCount(-3) stores 0; the offset setter has
        // no such clamp.
        if (methodCount < 0) {
            methodCount = 0;
        }
        this.methodCount = methodCount;
        return this;
    }


    /**
     * 当前打印的日志等级
     * @param logLevel 等级
     * @return 当前对象
     */
    public LoggerSettings setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
        return this;
    }

    /**
     * 设置偏移量
     * @param offset 偏移量
     * @return 当前对象
     */
    public LoggerSettings setMethodOffset(int offset) {
        this.methodOffset = offset;
        return this;
    }

    /**
     * 设置Appender
     * @param adapter appender
     * @return 当前对象
     */
    public LoggerSettings setAdapter(LogAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public int getMethodCount() {
        return methodCount;
    }

    public boolean isShowThreadInfo() {
        return showThreadInfo;
    }


    public LogLevel getLogLevel() {
        return logLevel;
    }


    public int getMethodOffset() {
        return methodOffset;
    }


    public LogAdapter getAdapter() {
        // Lazily creates an AndroidLogAdapter and keeps it, so later calls return that same
        // instance until setAdapter replaces it.
        if (adapter == null) {
            adapter = new AndroidLogAdapter();
        }
        return adapter;
    }

    /**
     * Restores the field defaults but leaves the current adapter in place.
     */
    public void reset() {
        methodCount = 2;
        methodOffset = 0;
        showThreadInfo = true;
        logLevel = LogLevel.FULL;
    }
}
