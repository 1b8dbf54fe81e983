package com.soltebex.prototype.message;

import com.github.mzule.activityrouter.a.a;

/**
 * Declares no members and carries only the "message" annotation value.
 */
@a(a = "message")
public class MessageRouter {
}
