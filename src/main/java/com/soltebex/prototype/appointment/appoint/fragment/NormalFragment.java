/*
 * Shows a list of NormalBean entries from the arguments with an AppointDateAdapter and a no-data
 * empty view. Row taps do nothing, and every child-view tap shows the same fixed toast, so the
 * list leads to no other screen. The arguments are read in onCreate, so normals is set before
 * initView builds the adapter.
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
import com.soltebex.prototype.appointment.appoint.adapter.AppointDateAdapter;
import com.soltebex.prototype.baselibrary.base.BaseLazyFragment;
import com.soltebex.prototype.baselibrary.util.ViewUtils;
import com.soltebex.txutils.activity.recyclerview.DividerItemDecoration;
import com.soltebex.txutils.network.model.NormalBean;

import java.util.ArrayList;
import java.util.List;

public class NormalFragment extends BaseLazyFragment {
    private static final String KEY_NORMAL = "normal";
    private static final String KEY_DATA = "data";

    @Nullable
    @BindView(R.id.rcvNormal)
    RecyclerView rcvNormal;

    private List<NormalBean> normals = new ArrayList<>();
    private String extraData;

    public static NormalFragment newInstance(ArrayList<NormalBean> normals, String data) {
        NormalFragment fragment = new NormalFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_NORMAL, normals);
        args.putString(KEY_DATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Stored as an ArrayList in newInstance and read back as a List; a missing entry
            // becomes an empty list just below.
            normals = (List<NormalBean>)
                    getArguments().getSerializable(KEY_NORMAL);
            extraData = getArguments().getString(KEY_DATA);
        }
        if (normals == null) {
            normals = new ArrayList<>();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.appointment_fragment_normal;
    }

    @Override
    public void initView() {
        // The adapter is a local variable; only the RecyclerView holds it once it is attached.
        AppointDateAdapter expertAdapter = new AppointDateAdapter(normals);
        expertAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        expertAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The same message appears for every child view and position.
                showToast("正在建设中...");
            }
        });
        // rcvNormal is optional; without it the adapter is built but not attached and no empty
        // view is bound.
        if (rcvNormal != null) {
            rcvNormal.setLayoutManager(new LinearLayoutManager(getActivity()));
            rcvNormal.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
            rcvNormal.setAdapter(expertAdapter);
            ViewUtils.bindEmptyView(getActivity(), rcvNormal, expertAdapter, getString(R.string.common_no_data));
        }
    }

    @Override
    public void initListener() {

    }

}
