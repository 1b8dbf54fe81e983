/*
 * Hosts two outpatient fee tabs in a SlidingTabLayout linked to a ViewPager: the unpaid list first
 * and the paid list second. initView styles the tabs, builds the fragment list in the same order
 * as titles and hands both to setViewPager. initData loads nothing.
 */
package com.soltebex.prototype.fee.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.github.mzule.activityrouter.annotation.Router;
import com.soltebex.prototype.fee.R;
import com.soltebex.prototype.fee.fragment.FeePayedFragment;
import com.soltebex.prototype.fee.fragment.FeeUnPayFragment;
import com.soltebex.prototype.login.base.BaseCertTitleActivity;

import java.util.ArrayList;

@Router("fee/outpatient")
public class FeeOutpatientActivity extends BaseCertTitleActivity {


    @BindView(R.id.tlMenZhen)
    SlidingTabLayout tlMenZhen;
    @BindView(R.id.vpMenZhen)
    ViewPager vpMenZhen;

    /**
     * Tab labels: index i labels fragments.get(i), so both must keep the same order and length.
     */
    private String[] titles = {"未缴费", "已缴费"};
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected String getTitleText() {
        return getString(R.string.fee_title_menzhen_fee);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fee_activity_fee_menzhen;
    }

    @Override
    public void initView() {
        // The selected text and the indicator share the color #238ceb.
        tlMenZhen.setTextSelectColor(Color.parseColor("#238ceb"));
        tlMenZhen.setIndicatorColor(Color.parseColor("#238ceb"));
        tlMenZhen.setIndicatorWidth(100);
        fragments.add(FeeUnPayFragment.newInstance());
        fragments.add(FeePayedFragment.newInstance());
        // The fragments must already be added, because this call builds the pager from the list.
        tlMenZhen.setViewPager(vpMenZhen, titles, this, fragments);
    }
    @Override
    public void initData() {
    }
}
