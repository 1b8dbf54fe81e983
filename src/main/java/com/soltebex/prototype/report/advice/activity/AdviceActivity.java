/*
 * Shows advice records in four swiping tabs. initView builds four AdviceFragment pages and hands
 * them, with the four tab titles, to the tab strip, which then drives the ViewPager. Each page
 * loads its own list.
 */
package com.soltebex.prototype.report.advice.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.github.mzule.activityrouter.annotation.Router;
import com.soltebex.prototype.login.base.BaseCertTitleActivity;
import com.soltebex.prototype.report.R;
import com.soltebex.prototype.report.advice.fragment.AdviceFragment;

import java.util.ArrayList;

@Router("advice")
public class AdviceActivity extends BaseCertTitleActivity {
    @BindView(R.id.tlAdvice)
    SlidingTabLayout tlAdvice;
    @BindView(R.id.vpAdvice)
    ViewPager vpAdvice;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Titles are matched to fragments by index, so this array and the fragments added in initView
     * must stay the same length and order.
     */
    private String[] tabTitles = {"有效", "临时", "长期", "全部"};

    @Override
    protected String getTitleText() {
        return getString(R.string.report_title_advice);
    }

    @Override
    public int getLayoutId() {
        return R.layout.report_activity_advice;
    }

    @Override
    public void initView() {
        tlAdvice.setTextSelectColor(Color.parseColor("#238ceb"));
        tlAdvice.setIndicatorColor(Color.parseColor("#238ceb"));

        // Each page gets its tab's value, "1" to "4", as the type argument that the fragment sends
        // when it loads advice.
        fragments.add(AdviceFragment.newInstance("1"));
        fragments.add(AdviceFragment.newInstance("2"));
        fragments.add(AdviceFragment.newInstance("3"));
        fragments.add(AdviceFragment.newInstance("4"));
        tlAdvice.setViewPager(vpAdvice, tabTitles, this, fragments);


    }

    @Override
    public void initData() {

    }
}
