/*
 * Shows paid fee records in a RecyclerView and opens FeeDetailActivity when any row is clicked,
 * whatever its position. initView builds the adapter over payedList and attaches it. initData then
 * adds three sample FeePayed entries to that same list and notifies the adapter, so the adapter
 * must exist first.
 */
package com.soltebex.prototype.fee.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.soltebex.prototype.baselibrary.base.BaseFragment;
import com.soltebex.prototype.fee.R;
import com.soltebex.prototype.fee.R2;
import com.soltebex.prototype.fee.activity.FeeDetailActivity;
import com.soltebex.prototype.fee.adapter.FeePayedAdapter;
import com.soltebex.prototype.fee.model.FeePayed;
import com.soltebex.txutils.activity.recyclerview.DividerItemDecoration;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;

import java.util.ArrayList;
import java.util.List;

public class FeePayedFragment extends BaseFragment {
    /**
     * The field named rcvPayed is bound to the rcvUnpay id, because this fragment uses the
     * fee_fragment_unpay layout.
     */
    @BindView(R2.id.rcvUnpay)
    RecyclerView rcvPayed;
    FeePayedAdapter adapter;
    List<FeePayed> payedList = new ArrayList<>();

    public static FeePayedFragment newInstance() {
        return new FeePayedFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fee_fragment_unpay;
    }

    @Override
    public void initView() {
        adapter = new FeePayedAdapter(payedList);
        adapter.setOnItemClickListener(new BaseTxAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                openActivity(FeeDetailActivity.class);
            }
        });
        rcvPayed.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Unlike the history list, this divider is built without the extra int argument.
        rcvPayed.addItemDecoration(new DividerItemDecoration(getActivity()));
        rcvPayed.setAdapter(adapter);
    }

    @Override
    public void initData() {
        payedList.add(new FeePayed());
        payedList.add(new FeePayed());
        payedList.add(new FeePayed());
        adapter.notifyDataSetChanged();
    }

}
