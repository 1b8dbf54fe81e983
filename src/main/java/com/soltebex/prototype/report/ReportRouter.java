package com.soltebex.prototype.report;

import com.github.mzule.activityrouter.annotation.Module;

/**
 * Router module declaration for the report feature.
 */
@Module("report")
public class ReportRouter {
}
