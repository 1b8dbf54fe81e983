/*
 * Declares a router module named "login" through the Module annotation; the class has no members.
 */
package com.soltebex.prototype.login;

import com.github.mzule.activityrouter.annotation.Module;

@Module("login")
public class LoginRouteTarget {
}
