package com.soltebex.prototype.fee;

import com.github.mzule.activityrouter.annotation.Module;

//费用模块的路由声明
@Module("fee")
public class FeeRouter {
}
