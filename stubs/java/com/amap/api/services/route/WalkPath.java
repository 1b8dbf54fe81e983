// Plain stand-in for AMap search SDK (com.amap.api:search): the online service is unreachable here and
// cannot be replaced, so answers are computed from the query itself. Only the members the app calls.
package com.amap.api.services.route;

import java.util.List;

public class WalkPath extends Path {
    private final List<WalkStep> steps;

    WalkPath(float distance, long duration, List<WalkStep> steps) {
        super(distance, duration);
        this.steps = steps;
    }

    public List<WalkStep> getSteps() {
        return steps;
    }
}
