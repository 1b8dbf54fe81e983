/*
 * Registers one route, "message", to MessageActivity, with a null third argument and an extras
 * object whose transfer is null.
 */
package com.github.mzule.activityrouter.router;

import com.soltebex.prototype.message.activity.MessageActivity;

public final class RouterMapping_message {
  public static final void map() {
    ExtraTypes extraTypes0=new ExtraTypes();
    extraTypes0.setTransfer(null);
    Routers.map("message",MessageActivity.class,null,extraTypes0);
  }
}
