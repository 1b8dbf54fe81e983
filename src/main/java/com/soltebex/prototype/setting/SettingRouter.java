package com.soltebex.prototype.setting;

import com.github.mzule.activityrouter.a.a;

@a(a = "setting")
public class SettingRouter {
}
