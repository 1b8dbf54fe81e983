package com.base.basepedo;

import com.github.mzule.activityrouter.a.a;

@a(a = "step")
public class StepRoute {
}
