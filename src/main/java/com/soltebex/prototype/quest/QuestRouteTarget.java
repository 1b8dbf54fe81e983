package com.soltebex.prototype.quest;

import com.github.mzule.activityrouter.a.a;

/**
 * Has no members; only the annotation with the value "quest" is attached here.
 */
@a(a = "quest")
public class QuestRouteTarget {
}
