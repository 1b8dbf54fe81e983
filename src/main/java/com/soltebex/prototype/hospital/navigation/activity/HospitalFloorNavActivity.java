/*
 * Shows the hospital site plan in a zoomable photo view and opens the indoor list for whichever
 * outpatient area the user taps. The plan drawable is set on each resume and released through
 * ImageCache on each pause. One PhotoViewAttacher is created on the first resume and reused
 * afterwards. Taps arrive as fractions of the image, are scaled to percent and tested against
 * three fixed rectangles. A match starts HospitalIndoorListActivity with that area's name, which
 * the list screen also uses as its lookup key and title.
 */
package com.soltebex.prototype.hospital.navigation.activity;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.github.mzule.activityrouter.annotation.Router;
import com.soltebex.prototype.hospital.R;
import com.soltebex.prototype.hospital.navigation.util.ImageCache;
import com.soltebex.txutils.activity.base.BaseTxTitleActivity;
import com.soltebex.txutils.db.util.LogUtil;

/**
 * Registers this screen under the router path hospital/floor, so it can be opened by that path as
 * well as directly.
 */
@Router(value = {"hospital/floor"})
public class HospitalFloorNavActivity extends BaseTxTitleActivity {

    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.iv_close_tip)
    ImageView ivCloseTip;
    @BindView(R.id.hospitalFloorNote)
    TextView floorNote;
    @BindView(R.id.hospitalFloorImage)
    PhotoView mImageView;

    // Tap regions in percent of the image: left, top, right, bottom
    private float[] generalArea={(float)51,(float)52,(float)74,(float)61};
    private float[] maternalArea={(float)33,(float)53,(float)47,(float)62};
    private float[] pediatricArea={(float)85,(float)29,(float)93,(float)66};
    // Null until the first onResume; after that the same attacher is kept and only refreshed.
    private PhotoViewAttacher photoAttacher;

    @Override
    protected String getTitleText() {
        return getString(R.string.hospital_service_hospital_plan);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hospital_activity_floor_nav;
    }

    @Override
    public void initData() {
        floorNote.setText(R.string.hospital_service_floor_nav_note);
        // The close icon hides the tip banner for the rest of this activity's life; nothing in
        // this class shows it again.
        ivCloseTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llTip.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume because onPause recycles the cached map. The attacher and tap
        // listener are made once and updated for the new drawable afterwards.
        mImageView.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.hospital_horizontal_map1));
        if(photoAttacher==null){
            photoAttacher=new PhotoViewAttacher(mImageView);
            photoAttacher.setOnPhotoTapListener(new AreaTapListener());
        }else{
            photoAttacher.update();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the reload in onResume; both use the same drawable id.
        ImageCache.recycle2(R.drawable.hospital_horizontal_map1);
    }

    // Bounds are strict, so a tap exactly on an edge, such as x = 51 percent, matches no area. The
    // checks run in order, and the first hit wins.
    private class AreaTapListener implements OnPhotoTapListener{

        @Override
        public void onPhotoTap(ImageView view, float x, float y) {
            // Positions arrive as fractions of the drawable. A tap at x = 0.6, y = 0.55 becomes
            // 60, 55, which lies inside the first rectangle (51 < 60 < 74 and 52 < 55 < 61).
            float xValue = x * 100f;
            float yValue = y * 100f;
            // Stays empty when no rectangle matches, and an empty name suppresses the navigation
            // below.
            String areaName="";
            if(xValue>generalArea[0]&&xValue<generalArea[2]&&yValue>generalArea[1]&&yValue<generalArea[3]){
                areaName="综合门诊区";
            }else if((xValue>maternalArea[0]&&xValue<maternalArea[2]&&yValue>maternalArea[1]&&yValue<maternalArea[3])){
                areaName="母子门诊区";
            }else if((xValue>pediatricArea[0]&&xValue<pediatricArea[2]&&yValue>pediatricArea[1]&&yValue<pediatricArea[3])){
                areaName="儿科门诊区";
            }
            LogUtil.debug("x=" + xValue);
            LogUtil.debug("y=" + yValue);
            LogUtil.debug("area="+areaName);
            if(!TextUtils.isEmpty(areaName)){
                // The name passed here is looked up in the map parsed from build.xml and compared
                // with the names in the list screen's click handler, so all three places must use
                // the same text.
                HospitalIndoorListActivity.start(HospitalFloorNavActivity.this,areaName);
            }
        }
    }
}
