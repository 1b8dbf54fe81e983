/*
 * Registers four "fee/..." routes with Routers, each to its own activity class, with a null third
 * argument and a separate ExtraTypes whose transfer is null. None of them declares typed extra
 * keys, so all four are built the same way.
 */
package com.github.mzule.activityrouter.router;

import com.soltebex.prototype.fee.activity.FeeBalanceActivity;
import com.soltebex.prototype.fee.activity.FeeInHospitalRecordActivity;
import com.soltebex.prototype.fee.activity.FeeOutPatientRecordActivity;
import com.soltebex.prototype.fee.activity.FeeOutpatientActivity;

public final class RouterMapping_fee {
  public static final void map() {
    ExtraTypes extraTypes0=new ExtraTypes();
    extraTypes0.setTransfer(null);
    Routers.map("fee/balance",FeeBalanceActivity.class,null,extraTypes0);
    ExtraTypes extraTypes1=new ExtraTypes();
    extraTypes1.setTransfer(null);
    Routers.map("fee/in_hospital",FeeInHospitalRecordActivity.class,null,extraTypes1);
    ExtraTypes extraTypes2=new ExtraTypes();
    extraTypes2.setTransfer(null);
    Routers.map("fee/outpatient",FeeOutpatientActivity.class,null,extraTypes2);
    ExtraTypes extraTypes3=new ExtraTypes();
    extraTypes3.setTransfer(null);
    // "fee/outpatient_record" is a distinct string from "fee/outpatient" and is paired with a
    // different activity.
    Routers.map("fee/outpatient_record",FeeOutPatientRecordActivity.class,null,extraTypes3);
  }
}
