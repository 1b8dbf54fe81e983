/*
 * Static helpers over the local database for per-day step records, each day keyed by today's date
 * string. Saving reads today's row first, so an existing row is updated instead of a second one
 * being added.
 */
package com.base.basepedo.db;

import com.soltebex.prototype.baselibrary.db.DbProvider;
import com.soltebex.txutils.db.DbManager;
import com.soltebex.txutils.db.ex.DbException;
import com.soltebex.txutils.network.model.StepBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class StepStorage {

    public static StepBean getTodayStep() {
        // Each call builds its own database handle; a DbException is printed and turned into a
        // null result.
        DbManager db = DbProvider.buildDatabase();
        try {
            return db.selector(StepBean.class).where("date", "=", getTodayDate()).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String getTodayDate() {
        Date date = new Date(System.currentTimeMillis());
        // Formats with the pattern yyyy-MM-dd in the default time zone, so the key changes at
        // local midnight.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    public static void saveTodayStep(String step) {
        DbManager db = DbProvider.buildDatabase();
        // Reuses today's row when it is found, so saveOrUpdate updates it; otherwise a new row
        // gets today's date and the step string.
        StepBean stepBean = getTodayStep();
        try {
            if (stepBean == null) {
                stepBean = new StepBean();
                stepBean.setDate(getTodayDate());
                stepBean.setStep(step);
            } else {
                stepBean.setStep(step);
            }
            db.saveOrUpdate(stepBean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static List<StepBean> getAllSteps() {
        DbManager db = DbProvider.buildDatabase();
        try {
            return db.findAll(StepBean.class);
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }
}
