/*
 * Shows the hospital guide screen. loadData requests the hospital introduction through
 * HospitalApi. Its success callback fills the header image, a traffic-route text block, the
 * website and phone labels, and an HTML description in the WebView. The annotated view fields are
 * assigned by HospitalNavigationActivity_ViewBinding. onViewClick dispatches four clickable views
 * by id to a toast, two map screens or a web page.
 */
package com.soltebex.prototype.hospital.navigation.activity;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;
import com.soltebex.prototype.baselibrary.base.BaseTitleActivity;
import com.soltebex.prototype.baselibrary.base.TxWebViewActivity;
import com.soltebex.prototype.hospital.R;
import com.soltebex.prototype.hospital.map.activity.MapActivity;
import com.soltebex.prototype.hospital.map.activity.MapAroundActivity;
import com.soltebex.txutils.ImageConfigManager;
import com.soltebex.txutils.imageloader.config.ImageOptionsBuilder;
import com.soltebex.txutils.network.api.HospitalApi;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HospitalIntroduce;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

/**
 * Registers this screen with the activity-router library under the "hospital/navigation" path, so
 * it can be opened by that path as well as by an explicit Intent.
 */
@Router("hospital/navigation")
public class HospitalNavigationActivity extends BaseTitleActivity {


    /**
     * Receives the multi-line traffic text assembled in onSuccess, with its size spans.
     */
    @BindView(R.id.tv_bus)
    TextView mTvBus;
    /**
     * Receives the introduction HTML from the server response.
     */
    @BindView(R.id.web_info)
    WebView mWebInfo;
    /**
     * Bound to iv_top, which is both the header image and one of the click targets of onViewClick.
     */
    @BindView(R.id.iv_top)
    ImageView mIvImage;
    @BindView(R.id.tv_website)
    TextView mTvWebSite;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;

    @Override
    protected String getTitleText() {
        return getString(R.string.hospital_guide_title);
    }


    @Override
    public int getLayoutId() {
        return R.layout.hospital_activity_guide;
    }

    @Override
    public void loadData() {
        // The call is kept in the inherited call field. onFailed leaves the screen as the
        // layout first drew it.
        call = HospitalApi.loadHospitalIntroduce(new ApiCallback<HttpResult<HospitalIntroduce>>(this) {

            @Override
            public void onSuccess(HttpResult<HospitalIntroduce> result) {
                HospitalIntroduce hospitalIntroduce = result.getData();
                // A missing image URL sets the view to GONE, so it takes no layout space.
                // Otherwise ImageConfigManager loads the URL into it.
                if (hospitalIntroduce.getHead_image() != null) {
                    ImageConfigManager.getInstance().loadImage(HospitalNavigationActivity.this, new ImageOptionsBuilder()
                            .url(hospitalIntroduce.getHead_image())
                            .imageView(mIvImage)
                            .build());
                } else {
                    mIvImage.setVisibility(View.GONE);
                }


                // Each traffic entry adds up to three lines: branch, bus and railway. Empty parts
                // are skipped. For entries {A, b1, r1} and {B, b2, r2} the text is
                // "A\nb1\nr1\nB\nb2\nr2", with only A and B enlarged.
                List<HospitalIntroduce.TrafficLineBean> traffic_line = hospitalIntroduce.getTraffic_line();
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                for (int i=0; i< traffic_line.size(); i++) {
                    HospitalIntroduce.TrafficLineBean trafficLineBean = traffic_line.get(i);
                    String branch = trafficLineBean.getBranch();
                    String bus = trafficLineBean.getBus();
                    String railway = trafficLineBean.getRailway();
                    if (!TextUtils.isEmpty(branch)) {
                        // Show the branch name in a larger font. The span starts where the branch
                        // is appended. This AbsoluteSizeSpan constructor takes pixels, so 17 is
                        // converted with DensityUtils.toPx. INCLUSIVE_INCLUSIVE makes text inserted
                        // at either edge of the span take the larger size too.
                        int start = stringBuilder.length();
                        stringBuilder.append(branch).append("\n");
                        stringBuilder.setSpan(new AbsoluteSizeSpan(com.soltebex.txutils.util.DensityUtils.toPx(HospitalNavigationActivity.this, 17f)), start, start + branch.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }

                    if (!TextUtils.isEmpty(bus)) {
                        stringBuilder.append(bus).append("\n");
                    }

                    if (!TextUtils.isEmpty(railway)) {
                        // Only the last entry's railway line omits the newline. If the last entry
                        // has no railway, its bus or branch line still leaves a trailing "\n".
                        stringBuilder.append(railway).append(i == traffic_line.size() -1 ? "" : "\n");
                    }

                }
                // The builder itself is passed, not its toString(), so the size spans reach the
                // TextView.
                mTvBus.setText(stringBuilder);
                mTvWebSite.setText(hospitalIntroduce.getUrl());
                mTvPhone.setText(hospitalIntroduce.getPhone());

                // The HTML is passed as-is, with the charset given as the encoding argument.
                mWebInfo.loadDataWithBaseURL(null, hospitalIntroduce.getIntroduction(), "text/html", "UTF-8", null);
            }

            @Override
            public void onFailed(TxException e) {

            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * All four ids share one handler, and the clicked view's id selects the branch.
     */
    @OnClick({R.id.iv_top, R.id.btn_map, R.id.btn_floor, R.id.btn_around})
    public void onViewClick(View v) {
        if (v.getId() == R.id.iv_top) {
            // Tapping the header image only shows a toast message.
            showToast("正在建设中...");
        } else if (v.getId() == R.id.btn_map) {
            startActivity(new Intent(this, MapActivity.class));
        } else if (v.getId() == R.id.btn_floor) {
            // The floor button opens the shared web view screen with a fixed title and page. The
            // final flag is passed through unchanged.
            TxWebViewActivity.start(this, "楼层导航", "http://wechat.hospital.example/patient/1113/guide/guide.html", true);
        } else if (v.getId() == R.id.btn_around) {
            startActivity(new Intent(this, MapAroundActivity.class));
        }
    }
}
