/*
 * Static helpers that store, read and clear search history entries in a database built once, when
 * the class is loaded. Every database error is printed and swallowed, so callers never receive an
 * exception.
 */
package com.soltebex.prototype.appointment.search.history;

import com.soltebex.prototype.appointment.search.model.HistoryBean;
import com.soltebex.prototype.baselibrary.db.DbProvider;
import com.soltebex.txutils.db.DbManager;
import com.soltebex.txutils.db.ex.DbException;
import com.soltebex.txutils.db.util.LogUtil;

import java.util.List;

public class SearchHistoryDao {

  private static DbManager database = DbProvider.buildDatabase();

  public static List<HistoryBean> getHistory() {
    // list stays null if the query throws, so callers must handle null as well as an empty result.
    List<HistoryBean> list = null;
    try {
      list = database.findAll(HistoryBean.class);
    } catch (DbException e) {
      e.printStackTrace();
    }
    return list;
  }

  public static void clearHistory() {
    try {
      // Deletes every stored HistoryBean row, whatever its type.
      database.delete(HistoryBean.class);
    } catch (DbException e) {
      e.printStackTrace();
    }
  }

  public static void saveHistory(HistoryBean history) {
    try {
      LogUtil.log(history.getSearch());
      // only store entries not saved yet
      HistoryBean history1 = database.selector(HistoryBean.class)
          .where("search", "=", history.getSearch())
          .and("type", "=", history.getType())
          .findFirst();
      if (history1 == null) {
        database.save(history);
      }
    } catch (DbException e) {
      LogUtil.log("DbException" + e.toString());
      e.printStackTrace();
    }
  }
}
