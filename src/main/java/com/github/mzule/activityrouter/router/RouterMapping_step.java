/*
 * Registers the single "step" route to StepActivity with an extras object whose transfer is null.
 */
package com.github.mzule.activityrouter.router;

import com.base.basepedo.activity.StepActivity;

public final class RouterMapping_step {
  public static final void map() {
    ExtraTypes extraTypes0=new ExtraTypes();
    extraTypes0.setTransfer(null);
    Routers.map("step",StepActivity.class,null,extraTypes0);
  }
}
