/*
 * Hands out the database manager from TxSdk.getDatabase() on each call and opens nothing of its
 * own.
 */
package com.soltebex.prototype.baselibrary.db;

import com.soltebex.txutils.TxSdk;
import com.soltebex.txutils.db.DbManager;

/**
 * 本地数据库：即 TxSdk 的数据库
 */
public class DbProvider {

    public static DbManager buildDatabase() {
        return TxSdk.getDatabase();
    }
}
