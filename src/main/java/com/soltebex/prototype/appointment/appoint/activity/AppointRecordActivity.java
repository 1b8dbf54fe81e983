/*
 * Lists the user's appointment records grouped by branch, with one tab and one fragment per
 * branch. initData reads an optional pid extra as registerId and fetches all records. On success
 * it fills branchNames and fragments in step, so tab i shows branch i, and when registerId is set
 * it then switches to the tab whose branch holds that record. On failure the list area is hidden
 * and the error's detail message is written into the empty-state text.
 */
package com.soltebex.prototype.appointment.appoint.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.github.mzule.activityrouter.annotation.Router;
import com.soltebex.prototype.appointment.R;
import com.soltebex.prototype.appointment.R2;
import com.soltebex.prototype.appointment.appoint.fragment.AppointRecordFragment;
import com.soltebex.prototype.login.base.BaseCertTitleActivity;
import com.soltebex.txutils.network.api.AppointmentApi;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.AppointmentBean;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.List;

@Router("appointment/record")
public class AppointRecordActivity extends BaseCertTitleActivity {
    /**
     * Bound as optional, so a layout without tlRecord leaves this field null rather than failing
     * the bind.
     */
    @Nullable
    @BindView(R2.id.tlRecord)
    SlidingTabLayout tlRecord;
    @BindView(R2.id.vpRecord)
    ViewPager vpRecord;
    @BindView(R2.id.ll_appoint_record)
    LinearLayout llAppointRecord;
    @BindView(R2.id.tv_appoint_record_empty)
    TextView tvAppointRecordEmpty;
    /**
     * Kept index-aligned with fragments; both lists only grow, once per successful response.
     */
    private List<String> branchNames = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String registerId;

    @Override
    public int getLayoutId() {
        return R.layout.appointment_activity_appoint_record;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.title_appoint_record);
    }

    @Override
    public void initView() {
        tlRecord.setTextSelectColor(Color.parseColor("#238ceb"));
        tlRecord.setIndicatorColor(Color.parseColor("#238ceb"));
    }

    @Override
    public void initData() {
        // registerId is handed to every branch fragment and also drives the tab selection below; a
        // missing extra gives null.
        this.registerId = getIntent().getStringExtra("pid");
        AppointmentApi.getAppointRecords(new ApiCallback<HttpResult<List<AppointmentBean>>>(this) {
            @Override
            public void onFailed(TxException e) {
                llAppointRecord.setVisibility(View.GONE);
                tvAppointRecordEmpty.setText(e.getDetailMessage());
            }

            @Override
            public void onSuccess(HttpResult<List<AppointmentBean>> result) {
                for (int i = 0; i < result.getData().size(); i++) {
                    AppointmentBean data = result.getData().get(i);
                    branchNames.add(data.getBranch_name());
                    // The cast assumes getResult returns an ArrayList.
                    ArrayList<AppointmentBean.ResultBean> beans = (ArrayList<AppointmentBean.ResultBean>) data.getResult();
                    fragments.add(AppointRecordFragment.newInstance(beans, registerId));
                }
                tlRecord.setViewPager(vpRecord, branchNames.toArray(new String[branchNames.size()]), AppointRecordActivity.this, fragments);
                // The tab strip is shown only when there are two or more branches. With exactly
                // one branch, that single page is shown with no tabs above it.
                tlRecord.setVisibility(fragments.size() > 1 ? View.VISIBLE : View.GONE);
                llAppointRecord.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(registerId)) {
                    // Select the tab of the branch that holds the given register id
                    for (int i = 0; i < result.getData().size(); i++) {
                        AppointmentBean bean = result.getData().get(i);
                        // Null branch entries are skipped, and the break stops scanning the
                        // current branch's records once one matches.
                        if (bean != null) for (AppointmentBean.ResultBean resultBean : bean.getResult()) {
                            if (registerId.equals(resultBean.getRegister_id())) {
                                tlRecord.setCurrentTab(i);
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields after the superclass onCreate has run.
        ButterKnife.bind(this);
    }
}
