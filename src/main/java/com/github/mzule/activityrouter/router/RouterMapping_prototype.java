/*
 * Registers the single "main" route to MainActivity with an extras object whose transfer is null.
 */
package com.github.mzule.activityrouter.router;

import com.soltebex.prototype.module.home.activity.MainActivity;

public final class RouterMapping_prototype {
  public static final void map() {
    ExtraTypes extraTypes0=new ExtraTypes();
    extraTypes0.setTransfer(null);
    Routers.map("main",MainActivity.class,null,extraTypes0);
  }
}
