/*
 * Keeps the list of accounts that have signed in as AccountBean rows, using a DbManager taken from
 * TxSdk when the class first loads. Every method catches DbException and only prints it. Callers
 * therefore get a null result or a silent no-op instead of an exception, and never learn that a
 * write failed.
 */
package com.soltebex.txutils;

import com.soltebex.txutils.db.DbManager;
import com.soltebex.txutils.db.ex.DbException;
import com.soltebex.txutils.network.model.AccountBean;

import java.util.List;

public class AccountDbUtils {

    /**
     * Shared by all methods and set once in the static block, so TxSdk must be able to supply its
     * database before this class is first used.
     */
    static DbManager db;

    static {
        db = TxSdk.getDatabase();
    }

    /**
     * 将所有登录过的账号删除,登录过的账号将记录在数据库当中
     */
    public static void deleteAllAccounts() {
        try {
            List<AccountBean> accountBeanList = db.findAll(AccountBean.class);
            // Guards against a null result from findAll, so delete only receives a real list.
            if (accountBeanList != null) {
                db.delete(accountBeanList);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询数据库当中记录的所有的账号
     *
     * @return 查询结果
     */
    public static List<AccountBean> findAllAccounts() {
        // Stays null when the query throws, so a null return can mean the query failed.
        List<AccountBean> accountBeanList = null;
        try {
            accountBeanList = db.findAll(AccountBean.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return accountBeanList;
    }

    /**
     * 根据 source 查找表当中的账号信息
     *
     * @return 查询结果
     */
    public static AccountBean findBySource(String source) {
        AccountBean accountBean = null;
        try {
            // Takes the first row whose source column equals the argument; the result stays null
            // when the query throws.
            accountBean = db.selector(AccountBean.class).where("source", "=", source).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return accountBean;
    }

    /**
     * 清空表后保存帐号列表
     *
     * @param accountBeanList 帐号
     */
    public static void saveAccounts(List<AccountBean> accountBeanList) {
        try {
            // The table is emptied before saving, so the new list replaces all earlier rows
            // instead of merging with them.
            db.delete(AccountBean.class);
            db.save(accountBeanList);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据 Key 来删除表当中某条帐号的信息
     */
    public static void deleteBySource(String source) {
        try {
            // The source string is passed as the row id value.
            db.deleteById(AccountBean.class, source);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存当前登录帐号
     *
     * @param accountBean 帐号
     */
    public static void saveAccount(AccountBean accountBean) {
        try {
            db.saveOrUpdate(accountBean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
