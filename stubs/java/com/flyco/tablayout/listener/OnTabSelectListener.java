// Replaces listener.OnTabSelectListener of FlycoTabLayout (com.flyco.tablayout:FlycoTabLayout_Lib, jcenter only).
// Working replacement written from the callers in this tree.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
