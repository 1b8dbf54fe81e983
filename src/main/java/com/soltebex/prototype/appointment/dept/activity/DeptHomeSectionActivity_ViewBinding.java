/*
 * Binds DeptHomeSectionActivity's branch container, tab strip and pager to views found by id, and
 * nulls those fields in unbind.
 */
package com.soltebex.prototype.appointment.dept.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.appointment.R;

public class DeptHomeSectionActivity_ViewBinding implements Unbinder {

    private DeptHomeSectionActivity target;

    public DeptHomeSectionActivity_ViewBinding(DeptHomeSectionActivity target, View source) {
        this.target = target;
        // A missing id or a view of another type makes the lookup fail, and the error message
        // names the field.
        target.llDeptBranch = Utils.findRequiredViewAsType(source, R.id.llDeptBranch, "field " +
                "'llDeptBranch'", LinearLayout.class);
        target.tlDeptBranch = Utils.findRequiredViewAsType(source, R.id.tlDeptBranch, "field " +
                "'tlDeptBranch'", SlidingTabLayout.class);
        target.vpDept = Utils.findRequiredViewAsType(source, R.id.vpDept, "field 'vpDept'",
                ViewPager.class);
    }

    @Override
    public void unbind() {
        DeptHomeSectionActivity target = this.target;
        // A second unbind throws because the first one nulled target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Nulling target before the fields lets the check above catch a repeated call.
        this.target = null;
        target.llDeptBranch = null;
        target.tlDeptBranch = null;
        target.vpDept = null;
    }
}
