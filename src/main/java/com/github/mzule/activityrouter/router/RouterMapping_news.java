/*
 * Registers "news" and "news/detail" with Routers, and only "news" lists a key for setIntExtra.
 */
package com.github.mzule.activityrouter.router;

import com.soltebex.prototype.news.activity.NewsCateActivity;
import com.soltebex.prototype.news.activity.NewsDetailActivity;

public final class RouterMapping_news {
  public static final void map() {
    ExtraTypes extraTypes0=new ExtraTypes();
    extraTypes0.setTransfer(null);
    // "tab".split(",") gives the one-element array {"tab"}, while a comma-separated string would
    // list several keys.
    extraTypes0.setIntExtra("tab".split(","));
    Routers.map("news",NewsCateActivity.class,null,extraTypes0);
    ExtraTypes extraTypes1=new ExtraTypes();
    extraTypes1.setTransfer(null);
    Routers.map("news/detail",NewsDetailActivity.class,null,extraTypes1);
  }
}
