/*
 * Static entry points over xUtils3: Setup passes the Application and debug flag to x.Ext, and
 * getDb opens the database described by a Builder's DaoConfig and wraps it.
 */
package com.soltebex.txutils.db;

import android.app.Application;

import org.xutils.x;

/**
 * 数据库初始化，交给 xUtils3 的 x.Ext 和 x.getDb
 */
public final class DbInitializer {

    private DbInitializer() {
    }

    public static DbManager getDb(DbManager.Builder builder) {
        return new DbManager(x.getDb(builder.config));
    }

    public static class Setup {

        public static void init(Application app) {
            x.Ext.init(app);
        }

        public static void setDebug(boolean debug) {
            x.Ext.setDebug(debug);
        }
    }
}
