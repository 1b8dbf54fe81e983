/*
 * Registers five routes with Routers: four under "hospital/" and one, "map/search", outside that
 * prefix. Each call pairs the string with an activity class, a null third argument and a fresh
 * ExtraTypes with null transfer.
 */
package com.github.mzule.activityrouter.router;

import com.soltebex.prototype.hospital.map.activity.MapActivity;
import com.soltebex.prototype.hospital.map.activity.MapAroundActivity;
import com.soltebex.prototype.hospital.navigation.activity.HospitalFloorNavActivity;
import com.soltebex.prototype.hospital.navigation.activity.HospitalNavigationActivity;
import com.soltebex.prototype.hospital.navigation.activity.HospitalUserGuideActivity;

public final class RouterMapping_hospital {
  public static final void map() {
    ExtraTypes extraTypes0=new ExtraTypes();
    extraTypes0.setTransfer(null);
    Routers.map("hospital/around",MapAroundActivity.class,null,extraTypes0);
    ExtraTypes extraTypes1=new ExtraTypes();
    extraTypes1.setTransfer(null);
    // "map/search" is paired with MapActivity, while "hospital/around" above is paired with
    // MapAroundActivity.
    Routers.map("map/search",MapActivity.class,null,extraTypes1);
    ExtraTypes extraTypes2=new ExtraTypes();
    extraTypes2.setTransfer(null);
    Routers.map("hospital/floor",HospitalFloorNavActivity.class,null,extraTypes2);
    ExtraTypes extraTypes3=new ExtraTypes();
    extraTypes3.setTransfer(null);
    Routers.map("hospital/navigation",HospitalNavigationActivity.class,null,extraTypes3);
    ExtraTypes extraTypes4=new ExtraTypes();
    extraTypes4.setTransfer(null);
    Routers.map("hospital/guide",HospitalUserGuideActivity.class,null,extraTypes4);
  }
}
