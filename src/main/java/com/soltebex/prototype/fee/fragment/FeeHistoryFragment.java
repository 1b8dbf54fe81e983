/*
 * Lists fee history records in a RecyclerView and opens a detail screen chosen by the type string
 * given to newInstance. The type travels through the fragment arguments, is read back in initView,
 * and is copied into every record that initData creates. initView hands historyList itself to the
 * adapter. initData then adds to that list and calls notifyDataSetChanged, so initView has to run
 * first.
 */
package com.soltebex.prototype.fee.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.soltebex.prototype.baselibrary.base.BaseFragment;
import com.soltebex.prototype.fee.R;
import com.soltebex.prototype.fee.R2;
import com.soltebex.prototype.fee.activity.FeeCostDetailActivity;
import com.soltebex.prototype.fee.activity.FeePayedDetailActivity;
import com.soltebex.prototype.fee.activity.FeeUnPayDetailActivity;
import com.soltebex.prototype.fee.adapter.FeeHistoryAdapter;
import com.soltebex.prototype.fee.model.FeeHistory;
import com.soltebex.txutils.activity.recyclerview.DividerItemDecoration;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;

import java.util.ArrayList;
import java.util.List;

public class FeeHistoryFragment extends BaseFragment {

    private static final String TYPE_KEY = "type";

    private FeeHistoryAdapter adapter;
    private List<FeeHistory> historyList = new ArrayList<>();
    @BindView(R2.id.rcvFeeHistory)
    RecyclerView rcvFeeHistory;
    private String type;

    /**
     * Storing type in the arguments Bundle lets initView read it back, including after the system
     * recreates the fragment.
     */
    public static FeeHistoryFragment newInstance(String type) {
        FeeHistoryFragment feeHistoryFragment = new FeeHistoryFragment();
        Bundle args = new Bundle();
        args.putString(TYPE_KEY, type);
        feeHistoryFragment.setArguments(args);
        return feeHistoryFragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fee_fragment_fee_history;
    }

    @Override
    public void initView() {
        // Requires creation through newInstance, because that is where the arguments read here are
        // set.
        type = getArguments().getString(TYPE_KEY);
        adapter = new FeeHistoryAdapter(historyList);
        adapter.setOnItemClickListener(new BaseTxAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Type "1" opens the paid detail, "2" the unpaid detail and "3" the cost detail.
                // Any other value, including null, opens nothing, and the clicked position is
                // never used.
                if ("1".equals(type))
                    openActivity(FeePayedDetailActivity.class);
                else if("2".equals(type))
                    openActivity(FeeUnPayDetailActivity.class);
                else if("3".equals(type))
                    openActivity(FeeCostDetailActivity.class);

            }
        });
        rcvFeeHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvFeeHistory.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        rcvFeeHistory.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Builds four identical sample records that all carry this fragment's type, so every row
        // shows the same values.
        FeeHistory history = new FeeHistory("张三", "2017-01-03 09:09", "4532.0", type, "75349");
        FeeHistory history1 = new FeeHistory("张三", "2017-01-03 09:09", "4532.0", type, "75349");
        FeeHistory history2 = new FeeHistory("张三", "2017-01-03 09:09", "4532.0", type, "75349");
        FeeHistory history3 = new FeeHistory("张三", "2017-01-03 09:09", "4532.0", type, "75349");
        historyList.add(history);
        historyList.add(history1);
        historyList.add(history2);
        historyList.add(history3);
        adapter.notifyDataSetChanged();
    }
}
