/*
 * Registers "login" and "register" with Routers, each with its own ExtraTypes whose transfer is
 * null.
 */
package com.github.mzule.activityrouter.router;

import com.soltebex.prototype.login.activity.LoginActivity;
import com.soltebex.prototype.login.activity.RegisterActivity;

public final class RouterMapping_login {
  public static final void map() {
    ExtraTypes extraTypes0=new ExtraTypes();
    extraTypes0.setTransfer(null);
    // Splitting on commas turns "extra_is_start_login" into a one-element array, which becomes the
    // key list given to setBooleanExtra for the login route only.
    extraTypes0.setBooleanExtra("extra_is_start_login".split(","));
    Routers.map("login",LoginActivity.class,null,extraTypes0);
    ExtraTypes extraTypes1=new ExtraTypes();
    extraTypes1.setTransfer(null);
    Routers.map("register",RegisterActivity.class,null,extraTypes1);
  }
}
