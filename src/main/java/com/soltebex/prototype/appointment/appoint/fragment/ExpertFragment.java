/*
 * Shows a list of experts from the arguments and routes taps on it. A row tap opens the expert's
 * detail screen. A tap on the appoint button copies the DoctorBean into an ExpertBean and opens
 * the schedule screen, while a tap on the row layout child opens the detail screen with the extra
 * date string. The arguments are read in onCreate, so experts is ready before initView builds the
 * adapter.
 */
package com.soltebex.prototype.appointment.appoint.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.prototype.appointment.R;
import com.soltebex.prototype.appointment.appoint.activity.ScheduleActivity;
import com.soltebex.prototype.appointment.expert.activity.ExpertDetailActivity;
import com.soltebex.prototype.appointment.expert.adapter.ExpertAdapter;
import com.soltebex.prototype.baselibrary.base.BaseLazyFragment;
import com.soltebex.prototype.baselibrary.util.ViewUtils;
import com.soltebex.txutils.activity.recyclerview.DividerItemDecoration;
import com.soltebex.txutils.network.model.DoctorBean;
import com.soltebex.txutils.network.model.ExpertBean;

import java.util.ArrayList;

/**
 * 描述:预约首页-专家
 */

public class ExpertFragment extends BaseLazyFragment {
    private static final String KEY_EXPERTS = "experts";
    private static final String KEY_DATA = "data";

    @Nullable
    @BindView(R.id.rcvExperts)
    RecyclerView rcvExperts;

    /**
     * Never null after onCreate: missing arguments keep this empty list, and a missing entry is
     * replaced with a new one.
     */
    private ArrayList<DoctorBean> experts = new ArrayList<>();
    /**
     * Passed unchanged to ExpertDetailActivity.startWithDate.
     */
    private String extraData;

    public static ExpertFragment newInstance(ArrayList<DoctorBean> experts, String data) {
        ExpertFragment fragment = new ExpertFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_EXPERTS, experts);
        args.putString(KEY_DATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            experts = (ArrayList<DoctorBean>)
                    getArguments().getSerializable(KEY_EXPERTS);
            extraData = getArguments().getString(KEY_DATA);
        }
        if (experts == null) {
            experts = new ArrayList<>();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.appointment_fragment_expert;
    }

    @Override
    public void initView() {
        ExpertAdapter expertAdapter = new ExpertAdapter(experts);
        expertAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getData is the list the adapter holds, so the position indexes straight into it.
                DoctorBean doctor = (DoctorBean) adapter.getData().get(position);
                // The expert id is converted to a string for this start method, while
                // startWithDate below receives it unconverted.
                ExpertDetailActivity.start(getActivity(), String.valueOf(doctor.getExpert_id()));
            }
        });
        expertAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DoctorBean doctor = (DoctorBean) adapter.getData().get(position);
                // Child clicks are told apart by view id; ids other than these two do nothing.
                if (view.getId() == R.id.tvAppoint) {
                    // Only the id, avatar, name and title are copied; the other ExpertBean fields
                    // keep their defaults.
                    ExpertBean expert = new ExpertBean();
                    expert.setExpert_id(doctor.getExpert_id());
                    expert.setAvatar(doctor.getAvatar());
                    expert.setName(doctor.getName());
                    expert.setTitle(doctor.getTitle());
                    ScheduleActivity.start(getActivity(), "出诊时间", expert);
                } else if (view.getId() == R.id.rl_expert_list) {
                    ExpertDetailActivity.startWithDate(getActivity(), doctor.getExpert_id(), extraData);
                }
            }
        });
        // rcvExperts is optional; without it the adapter is built but never attached and no empty
        // view is bound.
        if (rcvExperts != null) {
            rcvExperts.setLayoutManager(new LinearLayoutManager(getActivity()));
            rcvExperts.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
            rcvExperts.setAdapter(expertAdapter);
            ViewUtils.bindEmptyView(getActivity(), rcvExperts, expertAdapter, getString(R.string.common_no_data));
        }
    }

    @Override
    public void initListener() {

    }

}
