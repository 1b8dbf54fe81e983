package com.soltebex.prototype.hospital;

import com.github.mzule.activityrouter.a.a;

/**
 * Carries only its annotation and has no members of its own.
 */
@a(a = "hospital")
public class HospitalRouter {
}
