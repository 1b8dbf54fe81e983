/*
 * Shows one floor-plan image, chosen by a drawable id, at full width in a zoomable view titled
 * with a floor name. Callers pass both values through start, which packs them as extras. The
 * title, the image load and the release on destroy each read those values back from the intent,
 * and the release uses the same id that initData displayed.
 */
package com.soltebex.prototype.hospital.navigation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.soltebex.prototype.hospital.R;
import com.soltebex.prototype.hospital.navigation.util.ImageCache;
import com.soltebex.txutils.activity.base.BaseTxTitleActivity;
import com.soltebex.txutils.util.DensityUtils;

public class HospitalFloorActivity extends BaseTxTitleActivity {

    /**
     * These extra keys are shared by start and every reader below; renaming one on only one side
     * breaks the round trip.
     */
    private static final String EXTRA_FLOOR="extra_floor";
    private static final String EXTRA_RES_ID="extra_res_id";
    @BindView(R.id.pvImage)
    ImageView mImageView;
    private PhotoViewAttacher photoAttacher;


    public static void start(Context context,String floor,int resId){
        Intent intent=new Intent(context,HospitalFloorActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString(EXTRA_FLOOR,floor);
        bundle.putInt(EXTRA_RES_ID,resId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return getIntent().getStringExtra(EXTRA_FLOOR);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hospital_activity_floor;
    }

    /**
     * With a screen width of 1080 pixels, the height passed is 1080*9/16 = 607, because integer
     * division drops the half.
     */
    @Override
    public void initData() {
        // Shown at screen width with a 16:9 aspect ratio
        ImageCache.displaySized(this,getIntent().getIntExtra(EXTRA_RES_ID,0),mImageView,DensityUtils.getScreenWidth((Context) this),DensityUtils.getScreenWidth((Context)this)*9/16);
        // Wraps the image view so it can be pinched and panned; the field keeps the attacher
        // referenced for the life of the activity.
        photoAttacher=new PhotoViewAttacher(mImageView);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A missing extra gives 0 here, just as in initData, so display and release always name
        // the same id.
        ImageCache.recycle2(getIntent().getIntExtra(EXTRA_RES_ID,0));
    }
}
