/*
 * Lists a set of physical reports and opens ReportDetailActivity for the one tapped, passing that
 * report's items as JSON together with its title. Reports given to newInstance are stored in the
 * arguments Bundle and read back in onCreate. The fragment lifecycle runs onCreate before
 * onCreateView, so the list is in place when initView builds the adapter.
 */
package com.soltebex.prototype.report.physical.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltebex.prototype.report.R;
import com.soltebex.prototype.report.physical.activity.ReportDetailActivity;
import com.soltebex.prototype.report.physical.adapter.PhysicalDetailAdapter;
import com.soltebex.txutils.activity.recyclerview.DividerItemDecoration;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.network.model.PhysicalDetailBean;
import com.soltebex.txutils.util.JsonUtils;

import java.io.Serializable;
import java.util.List;

public class DetailFragment extends Fragment {
    private RecyclerView recyclerView;
    private PhysicalDetailAdapter adapter;
    private List<PhysicalDetailBean.ReportBean> reports;
    private static final String ARG_REPORTS = "reports";

    /**
     * reports travel in the arguments Bundle, so a fragment that the system recreates without this
     * factory still has them.
     */
    public static DetailFragment newInstance(List<PhysicalDetailBean.ReportBean> reports) {
        DetailFragment fragment = new DetailFragment();
        Bundle args = new Bundle();
        // The cast throws ClassCastException if the caller's List implementation is not
        // Serializable.
        args.putSerializable(ARG_REPORTS, (Serializable) reports);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must have been built through newInstance; otherwise getArguments() returns
        // null and this line throws.
        reports = (List<PhysicalDetailBean.ReportBean>) getArguments().getSerializable(ARG_REPORTS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.report_fragment_detail, null);
        initView(view);
        return view;
    }


    private void initView(View view) {

        recyclerView = (RecyclerView) view.findViewById(R.id.rcvReports);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        //给报告列表添加适配器
        adapter = new PhysicalDetailAdapter(R.layout.report_item_report, reports);

        adapter.setOnItemClickListener(new BaseTxAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // The position from the adapter picks the report; its items are serialized to JSON
                // because ReportDetailActivity parses them back from a string extra.
                ReportDetailActivity.start(getActivity(), JsonUtils.toJson(reports.get(position).getItems()), reports.get(position).getTitle());
            }
        });

        recyclerView.setAdapter(adapter);
    }
}
