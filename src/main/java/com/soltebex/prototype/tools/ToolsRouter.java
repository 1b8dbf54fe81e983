/*
 * Names this module "tools" for ActivityRouter; the class only carries the annotation.
 */
package com.soltebex.prototype.tools;

import com.github.mzule.activityrouter.annotation.Module;

@Module("tools")
public class ToolsRouter {

}
