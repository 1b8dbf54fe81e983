/*
 * Wrapper over an xUtils3 database that rethrows each xUtils DbException from its query and write
 * methods as this package's checked DbException through the private call helper. Queries return
 * entities or a Selector wrapper whose where and and calls chain on the wrapped xUtils selector.
 * Builder gathers a DaoConfig for DbInitializer.getDb, and its listeners get a fresh wrapper
 * around the xUtils instance each callback supplies.
 */
package com.soltebex.txutils.db;

import android.database.sqlite.SQLiteDatabase;

import com.soltebex.txutils.db.ex.DbException;

import java.util.List;

/**
 * 数据库操作，交给 xUtils3 的 org.xutils.DbManager 完成（实体类用 org.xutils.db.annotation 的 @Table/@Column）
 */
public class DbManager {

    private final org.xutils.DbManager db;

    /**
     * Package-private, so instances come only from DbInitializer.getDb or the Builder listener
     * callbacks.
     */
    DbManager(org.xutils.DbManager db) {
        this.db = db;
    }

    public SQLiteDatabase getDatabase() {
        // Goes straight to xUtils without the exception wrapping.
        return db.getDatabase();
    }

    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        return call(() -> db.findAll(entityType));
    }

    public <T> Selector<T> selector(Class<T> entityType) throws DbException {
        return new Selector<>(call(() -> db.selector(entityType)));
    }

    /**
     * entity 可以是一个对象，也可以是 List
     */
    public void save(Object entity) throws DbException {
        // Each write lambda returns null because Action has to produce a value.
        call(() -> { db.save(entity); return null; });
    }

    public void saveOrUpdate(Object entity) throws DbException {
        call(() -> { db.saveOrUpdate(entity); return null; });
    }

    public void delete(Object entity) throws DbException {
        call(() -> { db.delete(entity); return null; });
    }

    /**
     * 删除表中所有的数据
     */
    public void delete(Class<?> entityType) throws DbException {
        // Passing a Class object picks this overload and deletes every row of that table, not one
        // entity.
        call(() -> { db.delete(entityType); return null; });
    }

    public void deleteById(Class<?> entityType, Object idValue) throws DbException {
        call(() -> { db.deleteById(entityType, idValue); return null; });
    }

    /**
     * Declares only the xUtils DbException, so call needs to catch just that; runtime exceptions
     * pass through unwrapped.
     */
    private interface Action<R> {
        R run() throws org.xutils.ex.DbException;
    }

    private static <R> R call(Action<R> action) throws DbException {
        try {
            return action.run();
        } catch (org.xutils.ex.DbException e) {
            // The xUtils exception stays attached as the cause, keeping its stack trace.
            throw new DbException(e);
        }
    }

    /**
     * 查询条件，例如 selector(X.class).where("date", "=", date).findFirst()
     */
    public static class Selector<T> {

        private final org.xutils.db.Selector<T> selector;

        Selector(org.xutils.db.Selector<T> selector) {
            this.selector = selector;
        }

        public Selector<T> where(String columnName, String op, Object value) {
            // Changes the wrapped selector and returns the same wrapper, so a chain builds one
            // query.
            selector.where(columnName, op, value);
            return this;
        }

        public Selector<T> and(String columnName, String op, Object value) {
            selector.and(columnName, op, value);
            return this;
        }

        public T findFirst() throws DbException {
            // The method reference fits Action because findFirst takes no arguments.
            return call(selector::findFirst);
        }
    }

    /**
     * 数据库配置，即 xUtils 的 DaoConfig
     */
    public static class Builder {

        /**
         * Read by DbInitializer.getDb in the same package; each Builder owns one DaoConfig, so
         * setters accumulate on it.
         */
        final org.xutils.DbManager.DaoConfig config = new org.xutils.DbManager.DaoConfig();

        public Builder setDbName(String dbName) {
            config.setDbName(dbName);
            return this;
        }

        public Builder setDbVersion(int dbVersion) {
            config.setDbVersion(dbVersion);
            return this;
        }

        public Builder setDbOpenListener(final OnOpenListener listener) {
            // The raw xUtils db is wrapped in a new DbManager on each callback, so listeners use
            // the checked-exception API.
            config.setDbOpenListener(db -> listener.onDbOpened(new DbManager(db)));
            return this;
        }

        public Builder setDbUpgradeListener(final OnUpgradeListener listener) {
            // Versions pass through unchanged; opening a version 1 file with setDbVersion(2)
            // reports 1 and 2.
            config.setDbUpgradeListener((db, oldVersion, newVersion) -> listener.onUpgrade(new DbManager(db), oldVersion, newVersion));
            return this;
        }
    }

    public interface OnOpenListener {
        void onDbOpened(DbManager db);
    }

    public interface OnUpgradeListener {
        void onUpgrade(DbManager db, int oldVersion, int newVersion);
    }
}
