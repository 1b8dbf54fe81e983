/*
 * Shows a department's news as swipeable tabs, with one DeptNewsFragment for each news category.
 * initView reads two intent extras: the list of categories and the name of the category to open
 * first. In one pass it builds parallel title and fragment lists and a name-to-position map, then
 * hands the lists to the SlidingTabLayout wired to the ViewPager. onCreate binds the views with
 * ButterKnife once the superclass has set the activity up.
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
import com.soltebex.prototype.appointment.R;
import com.soltebex.prototype.appointment.dept.fragment.DeptNewsFragment;
import com.soltebex.prototype.baselibrary.base.BaseTitleActivity;
import com.soltebex.txutils.network.model.DeptDetailBean;
import com.soltebex.txutils.network.model.NewsBean;
import com.soltebex.txutils.util.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeptNewsActivity extends BaseTitleActivity {

    @Nullable
    @BindView(R.id.tlNews)
    SlidingTabLayout tlNews;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Maps each tab title to its position so that the category named in the intent can be
     * preselected; if two categories share a name, the later position wins because put overwrites.
     */
    private Map<String, Integer> tabIndices = new HashMap<>();
    private String category = "";

    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private Map<String, List<NewsBean>> newsByCategory;
    private List<DeptDetailBean.NewsBean> newsList = new ArrayList<>();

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
        // The "news" extra must be a serializable list of DeptDetailBean.NewsBean; it replaces the
        // empty default list.
        newsList = (List<DeptDetailBean.NewsBean>) getIntent().getSerializableExtra("news");

        tlNews.setIndicatorHeight(1.5f);
        tlNews.setTextSelectColor(Color.parseColor("#238ceb"));
        tlNews.setIndicatorColor(Color.parseColor("#238ceb"));
        for (int i = 0; i < newsList.size(); i++) {
            DeptDetailBean.NewsBean news = newsList.get(i);
            titles.add(news.getName());
            // Each category's news goes to its fragment as JSON, along with its label id (made a
            // string by concatenation) and its branch, so fragment i always matches title i.
            fragments.add(DeptNewsFragment.newInstance(news.getLabel_id() + "", news.getBranch(), JsonUtils.toJson(news.getNews())));
            tabIndices.put(news.getName(), i);
        }

        // Keeps one page on each side of the current tab retained while swiping.
        vp.setOffscreenPageLimit(1);
        tlNews.setViewPager(vp, titles.toArray(new String[titles.size()]), this, fragments);
        tlNews.setCurrentTab(tabIndices.get(category));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
