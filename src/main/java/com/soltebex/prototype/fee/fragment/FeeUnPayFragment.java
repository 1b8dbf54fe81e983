/*
 * Shows unpaid fee records in a RecyclerView and opens FeeStartPayActivity when the adapter
 * reports a click inside any row. initView builds the adapter over unpayList and attaches it.
 * initData then adds one sample FeeUnPay to that list and notifies the adapter.
 */
package com.soltebex.prototype.fee.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.soltebex.prototype.baselibrary.base.BaseFragment;
import com.soltebex.prototype.fee.R;
import com.soltebex.prototype.fee.R2;
import com.soltebex.prototype.fee.activity.FeeStartPayActivity;
import com.soltebex.prototype.fee.adapter.FeeUnPayAdapter;
import com.soltebex.prototype.fee.model.FeeUnPay;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;

import java.util.ArrayList;
import java.util.List;

public class FeeUnPayFragment extends BaseFragment {
    @BindView(R2.id.rcvUnpay)
    RecyclerView rcvUnpay;
    FeeUnPayAdapter adapter;
    List<FeeUnPay> unpayList = new ArrayList<>();


    public static FeeUnPayFragment newInstance() {
        return new FeeUnPayFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fee_fragment_unpay;
    }

    @Override
    public void initView() {
        adapter = new FeeUnPayAdapter(unpayList);
        // Only child clicks reported by the adapter are handled, since no row click listener is
        // set. The position is ignored, so every row opens the same screen.
        adapter.setOnItemChildClickListener(new BaseTxAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseTxAdapter baseAdapter, View view, int position) {
                openActivity(FeeStartPayActivity.class);
            }
        });
        // No divider is added here, although the paid list, which shares this layout, adds one.
        rcvUnpay.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvUnpay.setAdapter(adapter);
    }

    @Override
    public void initData() {
        unpayList.add(new FeeUnPay());
        adapter.notifyDataSetChanged();
    }

}
