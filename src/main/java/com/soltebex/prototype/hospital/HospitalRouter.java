/*
 * Registers the hospital module with ActivityRouter under the name "hospital".
 */
package com.soltebex.prototype.hospital;

import com.github.mzule.activityrouter.annotation.Module;

@Module("hospital")
public class HospitalRouter {
}
