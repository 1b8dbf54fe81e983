/*
 * Declares a router module named "setting" for the ActivityRouter library.
 */
package com.soltebex.prototype.setting;

import com.github.mzule.activityrouter.annotation.Module;

@Module("setting")
public class SettingRouter {
}
