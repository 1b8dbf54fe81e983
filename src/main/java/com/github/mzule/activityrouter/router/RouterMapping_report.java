/*
 * Registers eight routes with Routers for advice, check, examine, medicine, physical and report
 * activities. Each call passes a null third argument and a fresh ExtraTypes whose transfer is
 * null. Only "medicine/query" and "report/query" list a key for setIntExtra, and both use the same
 * key, "type".
 */
package com.github.mzule.activityrouter.router;

import com.soltebex.prototype.report.ReportManageActivity;
import com.soltebex.prototype.report.ReportQueryActivity;
import com.soltebex.prototype.report.advice.activity.AdviceActivity;
import com.soltebex.prototype.report.check.activity.CheckActivity;
import com.soltebex.prototype.report.examine.activity.ExamineActivity;
import com.soltebex.prototype.report.medicine.activity.MedicineQueryActivity;
import com.soltebex.prototype.report.medicine.activity.MedicineRecordActivity;
import com.soltebex.prototype.report.physical.activity.PhysicalActivity;

public final class RouterMapping_report {
  public static final void map() {
    ExtraTypes extraTypes0=new ExtraTypes();
    extraTypes0.setTransfer(null);
    Routers.map("advice",AdviceActivity.class,null,extraTypes0);
    ExtraTypes extraTypes1=new ExtraTypes();
    extraTypes1.setTransfer(null);
    Routers.map("check",CheckActivity.class,null,extraTypes1);
    ExtraTypes extraTypes2=new ExtraTypes();
    extraTypes2.setTransfer(null);
    Routers.map("examine",ExamineActivity.class,null,extraTypes2);
    ExtraTypes extraTypes3=new ExtraTypes();
    extraTypes3.setTransfer(null);
    // "type".split(",") yields the one-element array {"type"}, and the setting applies to
    // extraTypes3 only, because every route builds its own object.
    extraTypes3.setIntExtra("type".split(","));
    Routers.map("medicine/query",MedicineQueryActivity.class,null,extraTypes3);
    ExtraTypes extraTypes4=new ExtraTypes();
    extraTypes4.setTransfer(null);
    Routers.map("medicine/record",MedicineRecordActivity.class,null,extraTypes4);
    ExtraTypes extraTypes5=new ExtraTypes();
    extraTypes5.setTransfer(null);
    Routers.map("physical",PhysicalActivity.class,null,extraTypes5);
    ExtraTypes extraTypes6=new ExtraTypes();
    extraTypes6.setTransfer(null);
    Routers.map("report/manage",ReportManageActivity.class,null,extraTypes6);
    ExtraTypes extraTypes7=new ExtraTypes();
    extraTypes7.setTransfer(null);
    // This is the same key list as for "medicine/query", set again on this route's own ExtraTypes
    // rather than taken from extraTypes3.
    extraTypes7.setIntExtra("type".split(","));
    Routers.map("report/query",ReportQueryActivity.class,null,extraTypes7);
  }
}
