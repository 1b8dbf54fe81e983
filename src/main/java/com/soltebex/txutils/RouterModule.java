package com.soltebex.txutils;

import com.github.mzule.activityrouter.a.a;

@a(a = "txutils")
public class RouterModule {
}
