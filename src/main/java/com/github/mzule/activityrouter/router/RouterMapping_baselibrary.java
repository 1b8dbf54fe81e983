/*
 * Registers one route, "webview", to TxWebViewActivity, with a null third argument and an extras
 * object whose transfer is null.
 */
package com.github.mzule.activityrouter.router;

import com.soltebex.prototype.baselibrary.base.TxWebViewActivity;

public final class RouterMapping_baselibrary {
  public static final void map() {
    ExtraTypes extraTypes0=new ExtraTypes();
    extraTypes0.setTransfer(null);
    Routers.map("webview",TxWebViewActivity.class,null,extraTypes0);
  }
}
