/*
 * Cost list screen that fills a RecyclerView with six hard-coded Cost rows in initView, rendered
 * by CostAdapter. loadData does nothing, and nothing in this class changes the list after setup.
 */
package com.soltebex.prototype.fee.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.soltebex.prototype.fee.R;
import com.soltebex.prototype.fee.adapter.CostAdapter;
import com.soltebex.prototype.fee.model.Cost;
import com.soltebex.prototype.login.base.BaseLoginTitleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 费用清单界面
 */

public class FeeCostDetailActivity extends BaseLoginTitleActivity {
    @BindView(R.id.rcvCost)
    RecyclerView rcvCost;
    private CostAdapter costAdapter;
    private List<Cost> costList = new ArrayList<>();

    @Override
    protected String getTitleText() {
        return getString(R.string.fee_title_cost_detail);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fee_activity_fee_cost_detail;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        // Each Cost takes six strings in CostAdapter's column order: project, type, unit, price,
        // quantity, total. Here price 13.6 times quantity 5 gives the total 68.
        costList.add(new Cost("利培酮", "10mg*6", "盒", "13.6", "5", "68"));
        costList.add(new Cost("血常规", "--", "次", "10", "1", "10"));
        costList.add(new Cost("利培酮", "10mg*6", "盒", "13.6", "5", "68"));
        costList.add(new Cost("血常规", "--", "次", "10", "1", "10"));
        costList.add(new Cost("利培酮", "10mg*6", "盒", "13.6", "5", "68"));
        costList.add(new Cost("血常规", "--", "次", "10", "1", "10"));

        costAdapter = new CostAdapter(costList);
        // A RecyclerView lays out no rows without a layout manager, so one is set along with the
        // adapter.
        rcvCost.setLayoutManager(new LinearLayoutManager(this));
        rcvCost.setAdapter(costAdapter);


    }

}
