/*
 * Empty class that carries the ActivityRouter @Module("step") annotation.
 */
package com.base.basepedo;

import com.github.mzule.activityrouter.annotation.Module;

@Module("step")
public class StepRoute {
}
