/*
 * Binds the pvImage view into the activity's mImageView when constructed, and clears it again in
 * unbind. Because unbind nulls target first, a second call throws IllegalStateException.
 */
package com.soltebex.prototype.hospital.navigation.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.hospital.R;

public class HospitalFloorDetailActivity_ViewBinding implements Unbinder {
    private HospitalFloorDetailActivity target;

    public HospitalFloorDetailActivity_ViewBinding(HospitalFloorDetailActivity target, View source) {
        this.target = target;

        // A missing view or a view of the wrong type throws here instead of leaving the field
        // null.
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.pvImage, "field 'mImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        HospitalFloorDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;
    }
}
