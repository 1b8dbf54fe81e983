package com.soltebex.txutils.log;

/**
 * 日志等级
 */
public enum LogLevel {

    /**
     * 打印所有日志
     */
    FULL,

    /**
     * 不打印日志
     */
    NONE
}
