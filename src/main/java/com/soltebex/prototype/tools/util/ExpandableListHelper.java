/*
 * Keeps an ExpandableListView accordion-style by collapsing every group except one.
 */
package com.soltebex.prototype.tools.util;

import android.widget.ExpandableListView;

/**
 * 列表折叠组件
 *
 */
public class ExpandableListHelper {


    /**
     * 折叠除指定group以外的所有group
     *
     * @param expandableListView
     * @param groupPosition      保持展开的group位置
     */
    public static void collapseOtherGroups(ExpandableListView expandableListView, int groupPosition) {
        // Reads the count from the attached adapter, so one must be set before calling.
        int count = expandableListView.getExpandableListAdapter().getGroupCount();
        for (int i = 0; i < count; i++) {
            // The kept group is left as it is, not expanded; a position such as -1 collapses all
            // groups.
            if (groupPosition != i) {
                expandableListView.collapseGroup(i);
            }
        }
    }

}
