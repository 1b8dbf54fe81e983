/*
 * Keeps the locally stored family members in the TxSdk database as a list that is replaced as a
 * whole, with query, single-delete and clear operations. Each method catches DbException and
 * prints it, so callers get no DbException, and queryFamilies signals failure with null.
 */
package com.soltebex.prototype.baselibrary.db;

import com.soltebex.txutils.TxSdk;
import com.soltebex.txutils.db.DbManager;
import com.soltebex.txutils.db.ex.DbException;
import com.soltebex.txutils.network.model.FamilyBean;

import java.util.List;

/**
 * 本地保存的家庭成员（就诊人）列表
 */
public class FamilyDao {

    /**
     * Fetched once, when the class is first initialised, so TxSdk must already be set up before
     * any FamilyDao method is used.
     */
    private static DbManager db = TxSdk.getDatabase();

    /**
     * 清空表后保存家庭成员列表
     */
    public static void replaceFamilies(List<FamilyBean> families) {
        try {
            db.delete(FamilyBean.class);
            if (families != null && !families.isEmpty()) {
                db.save(families);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询保存的全部家庭成员，失败时返回 null
     */
    public static List<FamilyBean> queryFamilies() {
        try {
            return db.findAll(FamilyBean.class);
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void deleteFamily(FamilyBean family) {
        try {
            db.delete(family);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void clearFamilies() {
        try {
            db.delete(FamilyBean.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
