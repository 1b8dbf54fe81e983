/*
 * Registers "setting" and "setting/about" with Routers, each to a different activity and each with
 * a separate ExtraTypes whose transfer is null and no typed extra keys.
 */
package com.github.mzule.activityrouter.router;

import com.soltebex.prototype.setting.activity.SettingActivity;
import com.soltebex.prototype.setting.activity.TxAboutUsActivity;

public final class RouterMapping_setting {
  public static final void map() {
    ExtraTypes extraTypes0=new ExtraTypes();
    extraTypes0.setTransfer(null);
    Routers.map("setting",SettingActivity.class,null,extraTypes0);
    ExtraTypes extraTypes1=new ExtraTypes();
    extraTypes1.setTransfer(null);
    Routers.map("setting/about",TxAboutUsActivity.class,null,extraTypes1);
  }
}
