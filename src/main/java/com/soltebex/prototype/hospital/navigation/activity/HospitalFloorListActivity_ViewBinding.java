/*
 * Fills the list activity's srl and rv fields from the inflated layout, and clears both in unbind.
 * A binding can be cleared only once.
 */
package com.soltebex.prototype.hospital.navigation.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.hospital.R;

public class HospitalFloorListActivity_ViewBinding implements Unbinder {
    private HospitalFloorListActivity target;

    public HospitalFloorListActivity_ViewBinding(HospitalFloorListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different type, so binding
        // fails early.
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HospitalFloorListActivity target = this.target;
        // Nulling target before the fields is what makes a repeated unbind fail instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srl = null;
        target.rv = null;
    }
}
