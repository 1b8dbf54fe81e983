/*
 * Defines three consecutive int type codes, 0 to 2, for the setting module.
 */
package com.soltebex.prototype.setting;

public class SettingConstants {
    public static final int TYPE_FIRST = 0;
    public static final int TYPE_SECOND = 1;
    public static final int TYPE_THIRD = 2;

}
