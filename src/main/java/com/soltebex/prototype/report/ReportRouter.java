package com.soltebex.prototype.report;

/**
 * Router module declaration for the report feature.
 */
@com.github.mzule.activityrouter.a.a(a = "report")
public class ReportRouter {
}
