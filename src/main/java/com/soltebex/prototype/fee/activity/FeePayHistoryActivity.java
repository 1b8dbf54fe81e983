/*
 * Payment history screen with three tabs. Each tab holds a FeeHistoryFragment built with the code
 * "1", "2" or "3". The codes, the titles and the fragment list match by position, so the first tab
 * shows the fragment built with "1". initView does all the setup, and initData loads nothing.
 */
package com.soltebex.prototype.fee.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.fee.R;
import com.soltebex.prototype.fee.fragment.FeeHistoryFragment;
import com.soltebex.prototype.login.base.BaseLoginTitleActivity;

import java.util.ArrayList;

public class FeePayHistoryActivity extends BaseLoginTitleActivity {

    @BindView(R.id.tlFee)
    SlidingTabLayout tlFee;
    @BindView(R.id.vpFee)
    ViewPager vpFee;

    /**
     * Position i labels the fragment built with code i+1; for example, the second tab, "待缴费",
     * shows newInstance("2").
     */
    private String[] titles = {"已缴费", "待缴费", "已扣费"};
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected String getTitleText() {
        return getString(R.string.fee_title_fee_history);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fee_activity_fee_pay_history;
    }

    @Override
    public void initView() {
        tlFee.setTextSelectColor(Color.parseColor("#238ceb"));
        tlFee.setIndicatorColor(Color.parseColor("#238ceb"));
        // The indicator width is 70 here, against 100 on the two-tab outpatient screen.
        tlFee.setIndicatorWidth(70);
        fragments.add(FeeHistoryFragment.newInstance("1"));
        fragments.add(FeeHistoryFragment.newInstance("2"));
        fragments.add(FeeHistoryFragment.newInstance("3"));
        tlFee.setViewPager(vpFee, titles, this, fragments);
    }

    @Override
    public void initData() {
    }
}
