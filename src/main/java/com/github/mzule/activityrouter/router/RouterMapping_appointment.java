/*
 * Registers eleven route strings with Routers, each paired with an activity class, a null third
 * argument and its own ExtraTypes whose transfer is null. The routes are handed over only when
 * something calls map(), with one Routers.map call per route in the order written. No route here
 * declares typed extra keys.
 */
package com.github.mzule.activityrouter.router;

import com.soltebex.prototype.appointment.appoint.activity.AppointActivity;
import com.soltebex.prototype.appointment.appoint.activity.AppointDetailsActivity;
import com.soltebex.prototype.appointment.appoint.activity.AppointRecordActivity;
import com.soltebex.prototype.appointment.appoint.activity.AppointWithDateActivity;
import com.soltebex.prototype.appointment.appoint.activity.ScheduleActivity;
import com.soltebex.prototype.appointment.dept.activity.DeptDetailActivity;
import com.soltebex.prototype.appointment.dept.activity.DeptHomeSectionActivity;
import com.soltebex.prototype.appointment.expert.activity.ExpertDetailActivity;
import com.soltebex.prototype.appointment.expert.activity.MyDoctorsActivity;
import com.soltebex.prototype.appointment.search.activity.SearchActivity;

public final class RouterMapping_appointment {
  public static final void map() {
    // A new ExtraTypes is built for every route rather than reused, so a setter called for one
    // route cannot change the object passed for another.
    ExtraTypes extraTypes0=new ExtraTypes();
    extraTypes0.setTransfer(null);
    Routers.map("appointment",AppointActivity.class,null,extraTypes0);
    ExtraTypes extraTypes1=new ExtraTypes();
    extraTypes1.setTransfer(null);
    Routers.map("appointment_detail",AppointDetailsActivity.class,null,extraTypes1);
    ExtraTypes extraTypes2=new ExtraTypes();
    extraTypes2.setTransfer(null);
    // "appointment/record" and "appointment/date" share a prefix with "appointment", but each is a
    // separate Routers.map call with its own activity and its own extras object.
    Routers.map("appointment/record",AppointRecordActivity.class,null,extraTypes2);
    ExtraTypes extraTypes3=new ExtraTypes();
    extraTypes3.setTransfer(null);
    Routers.map("appointment/date",AppointWithDateActivity.class,null,extraTypes3);
    ExtraTypes extraTypes4=new ExtraTypes();
    extraTypes4.setTransfer(null);
    Routers.map("schedule",ScheduleActivity.class,null,extraTypes4);
    ExtraTypes extraTypes5=new ExtraTypes();
    extraTypes5.setTransfer(null);
    // "dept" and "dept_home" both open the department home.
    Routers.map("dept",DeptHomeSectionActivity.class,null,extraTypes5);
    ExtraTypes extraTypes6=new ExtraTypes();
    extraTypes6.setTransfer(null);
    Routers.map("dept/detail",DeptDetailActivity.class,null,extraTypes6);
    ExtraTypes extraTypes7=new ExtraTypes();
    extraTypes7.setTransfer(null);
    Routers.map("dept_home",DeptHomeSectionActivity.class,null,extraTypes7);
    ExtraTypes extraTypes8=new ExtraTypes();
    extraTypes8.setTransfer(null);
    // Routes mix flat keys such as "schedule" with slash paths such as "doctor/detail", and each
    // string is passed to Routers exactly as written.
    Routers.map("doctor/detail",ExpertDetailActivity.class,null,extraTypes8);
    ExtraTypes extraTypes9=new ExtraTypes();
    extraTypes9.setTransfer(null);
    Routers.map("doctor/my",MyDoctorsActivity.class,null,extraTypes9);
    ExtraTypes extraTypes10=new ExtraTypes();
    extraTypes10.setTransfer(null);
    Routers.map("search",SearchActivity.class,null,extraTypes10);
  }
}
