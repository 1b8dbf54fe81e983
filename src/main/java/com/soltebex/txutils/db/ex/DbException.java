/*
 * Checked exception that carries the wrapped xUtils error as its cause and reuses its message.
 */
package com.soltebex.txutils.db.ex;

/**
 * 数据库操作异常，包着 xUtils3 抛出的 org.xutils.ex.DbException
 */
public class DbException extends Exception {

    public DbException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
