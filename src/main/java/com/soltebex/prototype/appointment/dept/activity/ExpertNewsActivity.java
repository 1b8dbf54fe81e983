/*
 * Shows an expert's news as tabs, reusing the department-news layout and title, with a
 * DeptNewsFragment in each tab. initView parses the category list from a JSON string extra and
 * fills titles, fragments and a title-to-position map in a single pass. It then attaches them to
 * the tab strip over the ViewPager and selects the tab whose name equals the "news_category"
 * extra. onCreate binds the views after the superclass has run.
 */
package com.soltebex.prototype.appointment.dept.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.reflect.TypeToken;
import com.soltebex.prototype.appointment.R;
import com.soltebex.prototype.appointment.dept.fragment.DeptNewsFragment;
import com.soltebex.prototype.baselibrary.base.BaseTitleActivity;
import com.soltebex.txutils.network.model.ExpertNewsBean;
import com.soltebex.txutils.util.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpertNewsActivity extends BaseTitleActivity {

    @Nullable
    @BindView(R.id.tlNews)
    SlidingTabLayout tlNews;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Title-to-position lookup used to preselect a tab; a repeated title keeps its last position.
     */
    private Map<String, Integer> tabIndices = new HashMap<>();
    private String category = "";

    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<ExpertNewsBean> newsList = new ArrayList<>();

    @Override
    protected String getTitleText() {
        return getString(R.string.appointment_title_dept_news);
    }

    @Override
    public int getLayoutId() {
        return R.layout.appointment_activity_dept_news;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
        category = getIntent().getStringExtra("news_category");
        // Here the list arrives as JSON text, not as a serializable extra, and a Gson TypeToken
        // keeps the generic element type ExpertNewsBean when it is parsed.
        newsList = JsonUtils.fromJson(getIntent().getStringExtra("news"), new TypeToken<List<ExpertNewsBean>>() {});
        tlNews.setIndicatorHeight(1.5f);
        tlNews.setTextSelectColor(Color.parseColor("#238ceb"));
        tlNews.setIndicatorColor(Color.parseColor("#238ceb"));
        for (int i = 0; i < newsList.size(); i++) {
            ExpertNewsBean news = newsList.get(i);
            titles.add(news.getName());
            fragments.add(DeptNewsFragment.newInstance(news.getLabel_id() + "", news.getBranch(), JsonUtils.toJson(news.getNews())));
            tabIndices.put(news.getName(), i);
        }
        // No offscreen page limit is set here, so the ViewPager keeps its default.
        tlNews.setViewPager(vp, titles.toArray(new String[titles.size()]), this, fragments);
        tlNews.setCurrentTab(tabIndices.get(category));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
