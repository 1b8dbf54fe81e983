/*
 * Registers "quest/detail" and "quest/list" with Routers, each to its own activity and each with a
 * separate ExtraTypes whose transfer is null and no typed extra keys.
 */
package com.github.mzule.activityrouter.router;

import com.soltebex.prototype.quest.activity.QuestDetailActivity;
import com.soltebex.prototype.quest.activity.QuestListActivity;

public final class RouterMapping_quest {
  public static final void map() {
    ExtraTypes extraTypes0=new ExtraTypes();
    extraTypes0.setTransfer(null);
    Routers.map("quest/detail",QuestDetailActivity.class,null,extraTypes0);
    ExtraTypes extraTypes1=new ExtraTypes();
    extraTypes1.setTransfer(null);
    Routers.map("quest/list",QuestListActivity.class,null,extraTypes1);
  }
}
