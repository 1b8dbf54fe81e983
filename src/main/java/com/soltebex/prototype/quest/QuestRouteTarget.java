/*
 * Declares the "quest" module to the activity router through an empty annotated class.
 */
package com.soltebex.prototype.quest;

import com.github.mzule.activityrouter.annotation.Module;

@Module("quest")
public class QuestRouteTarget {
}
