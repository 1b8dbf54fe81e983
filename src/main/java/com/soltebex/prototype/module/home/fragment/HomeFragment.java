/*
 * Builds the home tab: a config-driven grid of shortcuts, an image slider of news slides and a
 * news list, under a status-bar-sized spacer and a title bar with a search icon. initView wires
 * the views and turns the pull-to-refresh spinner on. initData then fires the banner and news
 * requests. A pull to refresh reloads only the news list and replaces its contents, while the
 * banner gets at most three attempts. Tapping a news row or a slide opens the detail screen and
 * passes the bean as URI-encoded JSON.
 */
package com.soltebex.prototype.module.home.fragment;

import android.graphics.Color;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.RouteNavigator;
import com.soltebex.prototype.baselibrary.base.BaseTitleStatusFragment;
import com.soltebex.prototype.baselibrary.configable.adapter.GridAdapter;
import com.soltebex.prototype.baselibrary.configable.model.TextBottomItem;
import com.soltebex.prototype.baselibrary.util.ViewUtils;
import com.soltebex.prototype.config.ConfigLoader;
import com.soltebex.prototype.news.adapter.NewsMultiItemAdapter;
import com.soltebex.prototype.news.model.NewsMultiItem;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.soltebex.txutils.activity.recyclerview.DividerItemDecoration;
import com.soltebex.txutils.network.api.NewsApi;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.NewsBean;
import com.soltebex.txutils.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseTitleStatusFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.slider)
    SliderLayout mSlider;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.rvMainTop)
    RecyclerView rvMainTop;
    @BindView(R.id.rvNews)
    RecyclerView rvNews;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;

    /**
     * Given to newsAdapter when it is created and refilled in place by loadNews, never replaced.
     * Item clicks index into it by position.
     */
    private List<NewsMultiItem> newsItems = new ArrayList<>();
    /**
     * Grid contents, filled from ConfigLoader.getHomeItems after the adapter is attached.
     */
    private List<TextBottomItem> topItems = new ArrayList<>();
    private NewsMultiItemAdapter newsAdapter;
    /**
     * Counts banner attempts, including the first. Nothing here resets it, so this instance gets
     * at most three banner tries in its life.
     */
    private int retryCount = 0;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.common_home);
    }

    @Override
    public void initView() {
        // Sizes the spacer to the status bar height so the content starts below the translucent
        // status bar that MainActivity sets up.
        fakeStatusBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewUtils.getStatusBarHeight(getActivity())));

        setTitleBarOptions(true, false);
        getTitleRightIcon().setImageResource(R.drawable.search);
        getTitleRightIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouteNavigator.openSearch();
            }
        });

        setupTopGrid();
        setupNewsList();

        srl.setOnRefreshListener(this);
        srl.setColorSchemeColors(Color.parseColor("#238ceb"));
        // The spinner starts on, and the onFinish of either the banner or the news request turns
        // it off, whichever finishes first.
        srl.setRefreshing(true);
    }

    private void setupTopGrid() {
        GridAdapter gridAdapter = new GridAdapter<TextBottomItem>(topItems);
        // Four columns per row.
        rvMainTop.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvMainTop.setAdapter(gridAdapter);
        // The items are added after setAdapter, so notifyDataSetChanged is needed to show them.
        topItems.addAll(ConfigLoader.getHomeItems(getActivity()));
        gridAdapter.notifyDataSetChanged();
    }

    private void setupNewsList() {
        // Returning false turns off this list's own vertical scrolling.
        rvNews.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvNews.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayout.VERTICAL));
        newsAdapter = new NewsMultiItemAdapter(newsItems);
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position indexes newsItems, which holds the adapter's rows in the
                // same order. The bean is turned into JSON and URI-encoded so it can be passed as
                // a route argument.
                RouteNavigator.openNewsDetail(Uri.encode(JsonUtils.toJson(newsItems.get(position).getNewsBean())));
            }
        });
        rvNews.setAdapter(newsAdapter);
    }

    @Override
    public void initData() {
        // The banner and news requests run independently; neither waits on the other.
        loadBanner();
        loadNews();
    }

    @Override
    public void onRefresh() {
        // A refresh reloads only the news; the banner is not fetched again.
        loadNews();
    }

    @OnClick({R.id.tvMore, R.id.tvAppointment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvMore:
                RouteNavigator.openNewsSearch("新闻");
                break;
            case R.id.tvAppointment:
                RouteNavigator.openAppointment();
                break;
            default:
                break;
        }
    }

    /**
     * 获取轮播图
     */
    private void loadBanner() {
        // The count is raised before each request. onError therefore sees 1 after the first
        // failure and 2 after the second, and both times it retries. At the third failure it sees
        // 3 and stops, so there are three attempts in all.
        retryCount++;
        addRequest(NewsApi.getLabels("", new ApiCallback<HttpResult<List<NewsBean>>>(false) {
            @Override
            public void onFinish() {
                super.onFinish();
                if (srl != null) {
                    // Every attempt's onFinish turns the spinner off, including a failed attempt
                    // that is about to retry.
                    srl.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(final HttpResult<List<NewsBean>> result) {
                for (final NewsBean bean : result.getData()) {
                    TextSliderView sliderView = new TextSliderView(getActivity());
                    sliderView.setScaleType(BaseSliderView.ScaleType.CenterCrop);
                    sliderView.description(bean.getTitle());
                    sliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                        @Override
                        public void onSliderClick(BaseSliderView baseSliderView) {
                            // bean is final, so each slide's listener opens the bean that slide
                            // was built from.
                            RouteNavigator.openNewsDetail(Uri.encode(JsonUtils.toJson(bean)));
                        }
                    });
                    // Uses the bean's first image when it has any; otherwise the slide shows the
                    // white color resource.
                    if (bean.getImg() != null && bean.getImg().size() > 0) {
                        sliderView.image(bean.getImg().get(0).getSrc());
                    } else {
                        sliderView.image(R.color.white);
                    }
                    mSlider.addSlider(sliderView);
                }
                // Sets 5000 ms between automatic slide changes.
                mSlider.setDuration(5000);
            }

            @Override
            public void onError(TxException e) {
                if (retryCount < 3) {
                    loadBanner();
                }
            }
        }));
    }

    private void loadNews() {
        addRequest(NewsApi.getNewsByType("", "6", new ApiCallback<HttpResult<List<NewsBean>>>() {
            @Override
            public void onFinish() {
                super.onFinish();
                if (srl != null) {
                    srl.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(HttpResult<List<NewsBean>> result) {
                // Clearing before appending makes a refresh replace the rows rather than add to
                // them.
                newsItems.clear();
                appendNewsItems(result.getData());
                newsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(TxException t) {

            }
        }));
    }

    private void appendNewsItems(List<NewsBean> data) {
        // Wraps each bean in a NewsMultiItem, keeping the response order.
        for (NewsBean bean : data) {
            NewsMultiItem item = new NewsMultiItem();
            item.setNewsBean(bean);
            newsItems.add(item);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops auto-cycling before the view is torn down. mSlider is checked because the bound
        // field can already be null.
        if (mSlider != null) {
            mSlider.stopAutoCycle();
        }
        super.onDestroyView();
    }
}
