/*
 * Shows one floor image full-width at a 16:9 height and makes it zoomable, with the screen title
 * taken from the intent's "extra_floor" string. The image resource id comes from "extra_res_id"
 * and is read again in onDestroy, so the ImageCache entry loaded in initData is the one released.
 * initData uses mImageView, so the view must already be bound when it runs.
 */
package com.soltebex.prototype.hospital.navigation.activity;

import android.widget.ImageView;

import butterknife.BindView;

import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.soltebex.prototype.hospital.R;
import com.soltebex.prototype.hospital.navigation.util.ImageCache;
import com.soltebex.txutils.activity.base.BaseTxTitleActivity;
import com.soltebex.txutils.util.DensityUtils;

public class HospitalFloorDetailActivity extends BaseTxTitleActivity {
    @BindView(R.id.pvImage)
    ImageView mImageView;
    private PhotoViewAttacher photoViewAttacher;

    @Override
    protected String getTitleText() {
        return getIntent().getStringExtra("extra_floor");
    }

    @Override
    public int getLayoutId() {
        return R.layout.hospital_activity_floor;
    }

    /**
     * For a 1080-pixel-wide screen the height is 1080 * 9 / 16 = 607, because integer division
     * drops the .5.
     */
    @Override
    public void initData() {
        // full screen width, 16:9 height
        ImageCache.displaySized(this, getIntent().getIntExtra("extra_res_id", 0), mImageView,
                DensityUtils.getScreenWidth(this), DensityUtils.getScreenWidth(this) * 9 / 16);
        // PhotoViewAttacher adds pinch-zoom and pan gestures to the already-bound ImageView; the
        // field keeps that reference for the activity's lifetime.
        photoViewAttacher = new PhotoViewAttacher(mImageView);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same default of 0 as initData, so a missing extra gives matching ids on load
        // and release.
        ImageCache.recycle2(getIntent().getIntExtra("extra_res_id", 0));
    }
}
