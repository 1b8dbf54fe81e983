/*
 * Output end for log lines; PrettyPrinter calls one method per line, chosen by the message's
 * priority.
 */
package com.soltebex.txutils.log;

/**
 * 日志最终的输出
 */
public interface LogAdapter {

    void d(String tag, String message);

    void e(String tag, String message);

    void w(String tag, String message);

    void i(String tag, String message);

    void v(String tag, String message);

    void wtf(String tag, String message);
}
