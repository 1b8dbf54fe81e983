package com.soltebex.prototype.person;

import com.github.mzule.activityrouter.annotation.Module;

/**
 *   个人模块路由
 */
@Module("person")
public class PersonRouter {
}
