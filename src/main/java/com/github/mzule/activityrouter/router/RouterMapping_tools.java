/*
 * Registers five routes with Routers, one Routers.map call each, every one with a null third
 * argument and its own ExtraTypes whose transfer is null. The keys do not share one prefix:
 * "tools/call_number", "medical/price", "medical/query", "service/price" and "triage".
 */
package com.github.mzule.activityrouter.router;

import com.soltebex.prototype.tools.callstation.activity.CallNumberActivity;
import com.soltebex.prototype.tools.medicineprice.activity.MedicalPriceActivity;
import com.soltebex.prototype.tools.medicineprice.activity.MedicalQueryActivity;
import com.soltebex.prototype.tools.serviceprice.activity.ServicePriceActivity;
import com.soltebex.prototype.tools.triage.activity.TriageActivity;

public final class RouterMapping_tools {
  public static final void map() {
    ExtraTypes extraTypes0=new ExtraTypes();
    extraTypes0.setTransfer(null);
    Routers.map("tools/call_number",CallNumberActivity.class,null,extraTypes0);
    ExtraTypes extraTypes1=new ExtraTypes();
    extraTypes1.setTransfer(null);
    Routers.map("medical/price",MedicalPriceActivity.class,null,extraTypes1);
    ExtraTypes extraTypes2=new ExtraTypes();
    extraTypes2.setTransfer(null);
    // "medical/query" is paired with MedicalQueryActivity and is a different key from
    // "medicine/query", which the report mapping pairs with MedicineQueryActivity.
    Routers.map("medical/query",MedicalQueryActivity.class,null,extraTypes2);
    ExtraTypes extraTypes3=new ExtraTypes();
    extraTypes3.setTransfer(null);
    Routers.map("service/price",ServicePriceActivity.class,null,extraTypes3);
    ExtraTypes extraTypes4=new ExtraTypes();
    extraTypes4.setTransfer(null);
    Routers.map("triage",TriageActivity.class,null,extraTypes4);
  }
}
