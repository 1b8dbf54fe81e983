/*
 * Shows the appointment records passed in through the arguments, with an empty view that shows the
 * no-data text. When a register id is also given, it highlights the first record with that id and
 * scrolls to it.
 */
package com.soltebex.prototype.appointment.appoint.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.soltebex.prototype.appointment.R;
import com.soltebex.prototype.appointment.appoint.adapter.AppointRecordAdapter;
import com.soltebex.prototype.baselibrary.base.BaseFragment;
import com.soltebex.prototype.baselibrary.util.ViewUtils;
import com.soltebex.txutils.network.model.AppointmentBean;

import java.util.ArrayList;

/**
 * 描述:预约首页-预约记录
 */

public class AppointRecordFragment extends BaseFragment {
    /**
     * The register id is stored under the literal key "oid" instead of a constant; newInstance and
     * initView must use the same literal.
     */
    private static final String KEY_RECORDS = "records";

    @Nullable
    @BindView(R.id.rcvRecords)
    RecyclerView rcvRecords;

    private ArrayList<AppointmentBean.ResultBean> records;
    private AppointRecordAdapter recordAdapter;
    private int selectedPosition;
    private String registerId;

    public static AppointRecordFragment newInstance(ArrayList<AppointmentBean.ResultBean> records, String registerId) {
        AppointRecordFragment fragment = new AppointRecordFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_RECORDS, records);
        args.putString("oid", registerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.appointment_fragment_appoint_record;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            records = (ArrayList<AppointmentBean.ResultBean>)
                    getArguments().getSerializable(KEY_RECORDS);
            registerId = getArguments().getString("oid");
        } else {
            // Without arguments the list is empty and registerId stays null, so nothing is
            // highlighted.
            records = new ArrayList<>();
        }
        // rcvRecords is used unchecked here, so the layout must contain it even though the binding
        // treats it as optional.
        rcvRecords.setLayoutManager(new LinearLayoutManager(getActivity()));
        recordAdapter = new AppointRecordAdapter(records);
        rcvRecords.setAdapter(recordAdapter);
        ViewUtils.bindEmptyView(getActivity(), rcvRecords, recordAdapter, getString(R.string.common_no_data));

        // Only the first match is highlighted, because the break stops the scan: with records
        // whose ids are A, B, B and registerId B, position 1 is highlighted and scrolled to.
        if (!TextUtils.isEmpty(registerId)) {
            for (int i = 0; i < records.size(); i++) {
                if (registerId.equals(records.get(i).getRegister_id())) {
                    recordAdapter.setHighlight(true, i);
                    rcvRecords.scrollToPosition(i);
                    break;
                }
            }
        }
    }

    @Override
    public void initListener() {

    }

}
