/*
 * Declares the router module named appointment for the activity router library.
 */
package com.soltebex.prototype.appointment;

import com.github.mzule.activityrouter.annotation.Module;

@Module("appointment")
public class AppointmentRouter {
}
