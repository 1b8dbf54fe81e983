package com.soltebex.prototype.appointment;

/**
 * Has no members; its only content is the annotation with "appointment".
 */
@com.github.mzule.activityrouter.a.a(a = "appointment")
public class AppointmentRouter {
}
