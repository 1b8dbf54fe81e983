/*
 * Shows a department's doctors for one date in two swipeable tabs: experts and normal doctors.
 * start packs the department id, name and date into the intent, and initView reads them back and
 * styles the tab strip. initData requests both doctor lists and, on success, builds one fragment
 * per list and attaches them to the pager. getTitleText returns deptName, which stays null until
 * initView has read the extras.
 */
package com.soltebex.prototype.appointment.appoint.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.appointment.R;
import com.soltebex.prototype.appointment.R2;
import com.soltebex.prototype.appointment.appoint.fragment.ExpertFragment;
import com.soltebex.prototype.appointment.appoint.fragment.NormalFragment;
import com.soltebex.prototype.baselibrary.base.BaseTitleActivity;
import com.soltebex.txutils.network.api.AppointmentApi;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.DoctorResult;
import com.soltebex.txutils.network.model.DoctorBean;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.NormalBean;
import com.soltebex.txutils.util.DensityUtils;

import java.util.ArrayList;

public class AppointExpertListActivity extends BaseTitleActivity {
    @BindView(R2.id.tlExpert)
    SlidingTabLayout tlExpert;
    private String deptId;
    private String deptName;
    /**
     * Replaced in initView by the intent extra, which is null if that extra is missing.
     */
    private String date = "";
    /**
     * Tab captions, in the same order as the fragments added in initData: index 0 is the expert
     * list and index 1 is the normal list.
     */
    private String[] tabTitles = {"专家号", "普通号"};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    @BindView(R2.id.vpExpert)
    ViewPager vpExpert;

    /**
     * The extra keys here must match the ones initView reads back.
     */
    public static void start(Context context, String deptId, String deptName, String date) {
        context.startActivity(new Intent(context, AppointExpertListActivity.class)
                .putExtra("deptId", deptId).putExtra("deptName", deptName).putExtra("date", date));
    }

    @Override
    public int getLayoutId() {
        return R.layout.appointment_activity_expert;
    }

    @Override
    protected String getTitleText() {
        return deptName;
    }

    @Override
    public void initView() {
        deptId = getIntent().getStringExtra("deptId");
        deptName = getIntent().getStringExtra("deptName");
        date = getIntent().getStringExtra("date");
        tlExpert.setTabSpaceEqual(true);
        tlExpert.setTextsize(16);
        tlExpert.setTextSelectColor(Color.parseColor("#238ceb"));
        tlExpert.setTextUnselectColor(getResources().getColor(R.color.main_text_color));
        tlExpert.setIndicatorColor(Color.parseColor("#238ceb"));
        tlExpert.setIndicatorWidth(DensityUtils.dp2px(this, 200));
        tlExpert.setIndicatorHeight(1.5f);
    }

    @Override
    public void initData() {
        call = AppointmentApi.getDoctors(deptId, date, new ApiCallback<HttpResult<DoctorResult>>(this) {
            @Override
            public void onFailed(TxException e) {
            }

            @Override
            public void onSuccess(HttpResult<DoctorResult> result) {
                // These two adds must stay in this order to line up with tabTitles. The casts
                // assume getExperts and getNormal return ArrayList instances; anything else throws
                // ClassCastException here.
                fragments.add(ExpertFragment.newInstance((ArrayList<DoctorBean>) result.getData().getExperts(), date));
                fragments.add(NormalFragment.newInstance((ArrayList<NormalBean>) result.getData().getNormal(), date));
                // Binds two titles to two fragments, and the strip is made visible only after it
                // has pages.
                tlExpert.setViewPager(vpExpert, tabTitles, AppointExpertListActivity.this, fragments);
                tlExpert.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(date)) {

                }
            }
        });
    }
}
