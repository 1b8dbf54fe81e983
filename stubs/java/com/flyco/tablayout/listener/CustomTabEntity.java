// Replaces listener.CustomTabEntity of FlycoTabLayout (com.flyco.tablayout:FlycoTabLayout_Lib, jcenter only).
// Working replacement written from the callers in this tree.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
