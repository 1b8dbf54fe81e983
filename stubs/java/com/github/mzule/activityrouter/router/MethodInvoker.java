// Replaces the ActivityRouter library's MethodInvoker (com.github.mzule.activityrouter): working
// replacement. Every RouterMapping_* passes null, so no member is called.
package com.github.mzule.activityrouter.router;

public interface MethodInvoker {
}
