/*
 * Stores, finds, deletes and counts DownloadFile rows through a DbManager that each method gets
 * from DbProvider.buildDatabase(). Every method catches DbException, prints it and carries on, so
 * callers never see a database failure. On a failure, findByUrl returns null and isLimitReached
 * returns false.
 */
package com.soltebex.prototype.news.db;

import com.soltebex.prototype.baselibrary.db.DbProvider;
import com.soltebex.prototype.news.model.DownloadFile;
import com.soltebex.txutils.db.DbManager;
import com.soltebex.txutils.db.ex.DbException;

public class DownloadFileCache {

    public static void init() {
    }

    public static void save(DownloadFile f) {
        DbManager db = DbProvider.buildDatabase();
        try {
            // Inserts the row, or updates it if it is already stored, so saving the same file
            // twice does not add a second row.
            db.saveOrUpdate(f);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void delete(DownloadFile f) {
        DbManager db = DbProvider.buildDatabase();
        try {
            db.delete(f);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static DownloadFile findByUrl(String url) {
        DbManager db = DbProvider.buildDatabase();
        DownloadFile result = null;
        try {
            // Only the first row whose url column equals the argument is returned; result stays
            // null if the query throws.
            result = db.selector(DownloadFile.class).where("url", "=", url).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean isLimitReached() {
        DbManager db = DbProvider.buildDatabase();
        boolean result = false;
        try {
            // Loads every row just to count them; the threshold is 5, so 4 stored files gives
            // false and 5 or more gives true.
            result = db.findAll(DownloadFile.class).size() >= 5;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return result;
    }
}
