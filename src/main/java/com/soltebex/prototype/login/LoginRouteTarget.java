package com.soltebex.prototype.login;

import com.github.mzule.activityrouter.a.a;

/**
 * Empty class that only carries this annotation and its "login" value.
 */
@a(a = "login")
public class LoginRouteTarget {
}
