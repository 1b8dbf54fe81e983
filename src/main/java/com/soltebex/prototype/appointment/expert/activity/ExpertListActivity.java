/*
 * Shows the experts of one department as a list, from data handed over by the launching screen
 * rather than fetched here. start converts each ExpertsBean to a DoctorBean and puts the list and
 * department name into the intent. initView reads both back, and initData then builds the adapter
 * and its click handlers over that list, so initView must run first. A row tap opens the expert's
 * detail page; a child tap converts the doctor to an ExpertBean and opens the schedule screen.
 */
package com.soltebex.prototype.appointment.expert.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.prototype.appointment.R;
import com.soltebex.prototype.appointment.appoint.activity.ScheduleActivity;
import com.soltebex.prototype.appointment.expert.adapter.ExpertAdapter;
import com.soltebex.prototype.baselibrary.base.BaseTitleActivity;
import com.soltebex.prototype.baselibrary.util.ViewUtils;
import com.soltebex.txutils.activity.recyclerview.DividerItemDecoration;
import com.soltebex.txutils.network.model.DeptDetailBean;
import com.soltebex.txutils.network.model.DoctorBean;
import com.soltebex.txutils.network.model.ExpertBean;

import java.util.ArrayList;

public class ExpertListActivity extends BaseTitleActivity {
    private static final String EXTRA_DEPT_NAME = "dept_name";
    private static final String EXTRA_DOCTORS = "doctors";

    /**
     * experts must not be null, because the loop iterates it directly; an empty list opens the
     * screen with no rows.
     */
    public static void start(Context context, String deptName, ArrayList<DeptDetailBean.ExpertsBean> experts) {
        ArrayList<DoctorBean> doctors = new ArrayList<>();
        for (DeptDetailBean.ExpertsBean expert : experts) {
            doctors.add(new DoctorBean(expert));
        }
        // The list goes in as a Serializable extra, since ArrayList is Serializable, and initView
        // reads it back under the same key.
        context.startActivity(new Intent(context, ExpertListActivity.class)
                .putExtra(EXTRA_DEPT_NAME, deptName)
                .putExtra(EXTRA_DOCTORS, doctors));
    }

    /**
     * Bound as an optional view, so it is null when the layout has no rcvExperts; initData then
     * skips all list setup.
     */
    @Nullable
    @BindView(R.id.rcvExperts)
    RecyclerView rcvExperts;

    private String deptName;
    /**
     * Holds the intent's list, or an empty list after initData; the adapter and both click
     * handlers index into this same list.
     */
    private ArrayList<DoctorBean> doctors;

    @Override
    protected String getTitleText() {
        // The department name from the intent; it is null until initView has run.
        return deptName;
    }

    @Override
    public int getLayoutId() {
        return R.layout.appointment_activity_expert_list;
    }

    @Override
    public void initView() {
        deptName = getIntent().getStringExtra(EXTRA_DEPT_NAME);
        // The unchecked cast trusts the extra's type; a missing extra yields null, which initData
        // replaces.
        doctors = (ArrayList<DoctorBean>) getIntent().getSerializableExtra(EXTRA_DOCTORS);
    }

    @Override
    public void initData() {
        // Replaced so the adapter and the position lookups below never see null.
        if(doctors == null){
            doctors = new ArrayList<>();
        }
        ExpertAdapter expertAdapter = new ExpertAdapter(doctors);
        expertAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes doctors, the list the adapter shows; the detail page takes
                // the expert id as a string.
                ExpertDetailActivity.start(ExpertListActivity.this, String.valueOf(doctors.get(position).getExpert_id()));
            }
        });
        expertAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The schedule screen takes an ExpertBean, so the row's DoctorBean is converted
                // first.
                ExpertBean bean = toExpertBean(doctors.get(position));
                ScheduleActivity.start(ExpertListActivity.this, "", bean);
            }
        });
        if (rcvExperts != null) {
            rcvExperts.setLayoutManager(new LinearLayoutManager(this));
            rcvExperts.addItemDecoration(new DividerItemDecoration(this, 1));
            rcvExperts.setAdapter(expertAdapter);
            ViewUtils.bindEmptyView(this, rcvExperts, expertAdapter, getString(R.string.common_no_data));
        }
    }

    @NonNull
    private ExpertBean toExpertBean(DoctorBean doctor) {
        ExpertBean bean = new ExpertBean();
        bean.setId(doctor.getExpert_id());
        bean.setName(doctor.getName());
        bean.setExpert_id(doctor.getExpert_id());
        bean.setTitle(doctor.getTitle());
        bean.setAvatar(doctor.getAvatar());
        return bean;
    }
}
