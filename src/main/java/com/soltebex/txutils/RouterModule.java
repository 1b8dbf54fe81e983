/*
 * Registers this library with ActivityRouter as the module named "txutils".
 */
package com.soltebex.txutils;

import com.github.mzule.activityrouter.annotation.Module;

@Module("txutils")
public class RouterModule {
}
