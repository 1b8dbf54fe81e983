/*
 * Declares the activity-router module named "message" for this package's routes.
 */
package com.soltebex.prototype.message;

import com.github.mzule.activityrouter.annotation.Module;

@Module("message")
public class MessageRouter {
}
