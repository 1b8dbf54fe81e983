/*
 * Keeps a local copy of the label list in one DbManager, built once when the class loads and
 * shared by both methods. Saving replaces the whole stored list rather than merging into it.
 */
package com.soltebex.prototype.news.db;

import com.soltebex.prototype.baselibrary.db.DbProvider;
import com.soltebex.txutils.db.DbManager;
import com.soltebex.txutils.db.ex.DbException;
import com.soltebex.txutils.network.model.LabelBean;

import java.util.List;

public class LabelCache {

    private static DbManager db = DbProvider.buildDatabase();

    public static List<LabelBean> getLabels() {
        List<LabelBean> result = null;
        try {
            result = db.findAll(LabelBean.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        // Null when the read fails.
        return result;
    }

    public static void saveLabels(List<LabelBean> labels) {
        try {
            // Clears the stored labels first, so the table holds exactly the new list; if
            // saveOrUpdate then fails, the old labels are already gone.
            db.delete(LabelBean.class);
            db.saveOrUpdate(labels);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
