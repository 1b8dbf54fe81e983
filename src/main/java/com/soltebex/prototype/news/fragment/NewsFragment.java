/*
 * Shows one news category as a pull-to-refresh list. The base class drives paging and hands each
 * request a DataCallback; this class picks the NewsApi call, turns each NewsBean into a
 * NewsMultiItem, and reports first and last news ids for paging. The category arrives as an int
 * argument and is kept as a string for the API. An optional header carousel built from a labels
 * request holds the slider that onStop pauses.
 */
package com.soltebex.prototype.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.baselibrary.base.BasePullToRefreshListFragment;
import com.soltebex.prototype.news.R;
import com.soltebex.prototype.news.activity.NewsDetailActivity;
import com.soltebex.prototype.news.adapter.NewsMultiItemAdapter;
import com.soltebex.prototype.news.model.NewsMultiItem;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.callback.DataCallback;
import com.soltebex.txutils.network.api.NewsApi;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.NewsBean;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BasePullToRefreshListFragment<NewsMultiItem, List<NewsBean>> {

    /**
     * Bundle key shared by newInstance and parseArguments.
     */
    private static final String extraCategory = "extra_category";

    public static NewsFragment newInstance(int category) {
        NewsFragment fragment = new NewsFragment();
        Bundle data = new Bundle();
        data.putInt(extraCategory, category);
        fragment.setArguments(data);
        return fragment;
    }

    private String category;

    @Override
    public int getLayoutId() {
        return R.layout.news_fragment_news;
    }

    @Override
    public void parseArguments(Bundle bundle) {
        super.parseArguments(bundle);
        // Bundle.getInt returns 0 when the key is absent, so a fragment made without newInstance
        // asks for category "0".
        category = String.valueOf(bundle.getInt(extraCategory));
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    protected BaseQuickAdapter<NewsMultiItem, BaseViewHolder> createAdapter() {
        // The adapter is handed the same items list the base class fills, so parsed rows appear in
        // it without copying.
        return new NewsMultiItemAdapter(items);
    }

    @Override
    protected void requestFirstPage(int page, String action, DataCallback<List<NewsBean>> dataCallback) {
        // The first load, with an empty list, fetches by category alone; later refreshes pass the
        // page too, e.g. category 3 and page 1 calls getNewsByType("3", "1", ...).
        if (items.size() == 0) {
            addRequest(NewsApi.getNews(category, dataCallback));
        } else {
            addRequest(NewsApi.getNewsByType(category, String.valueOf(page), dataCallback));
        }
    }

    @Override
    protected void requestNextPage(int page, String action, DataCallback<List<NewsBean>> dataCallback) {
        // action is the last id from the base class: a page of pageSize rows before it.
        addRequest(NewsApi.getNewsPage(category, String.valueOf(page), action, dataCallback));
    }

    @Override
    protected List<NewsMultiItem> parseData(List<NewsBean> data) {
        return toMultiItems(data);
    }

    @Override
    protected int getFirstId(List<NewsMultiItem> items) {
        // Assumes a non-empty list; items.get(0) throws on an empty one.
        return items.get(0).getNewsBean().getNews_id();
    }

    @Override
    protected int getLastId(List<NewsMultiItem> items) {
        // With three items whose ids are 30, 20 and 10, this returns 10.
        return items.get(items.size() - 1).getNewsBean().getNews_id();
    }

    /**
     * Keeps the input order and gives one wrapper per bean; an empty list gives an empty list.
     */
    private List<NewsMultiItem> toMultiItems(List<NewsBean> beans) {
        List<NewsMultiItem> items = new ArrayList<NewsMultiItem>();
        for (NewsBean bean : beans) {
            NewsMultiItem newsMultiItem = new NewsMultiItem();
            newsMultiItem.setNewsBean(bean);
            items.add(newsMultiItem);
        }
        return items;
    }

    /**
     * Set only by getNoMoreText, so it stays null until that runs, which is why onStop checks it.
     */
    private SliderLayout slider;

    @Override
    public void onStop() {
        if (slider != null) {
            // Stops the carousel timer while the fragment is not visible.
            slider.stopAutoCycle();
        }
        super.onStop();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NewsBean newsBean = items.get(position).getNewsBean();
        NewsDetailActivity.start(getActivity(), newsBean);
    }

    /**
     * Inflates the carousel header, sets each slide to show for 4000 ms, and asks for the
     * category's labels; the slides and header are added only when the response arrives.
     */
    private void getNoMoreText() {
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.news_header_news_slider, rv, false);
        slider = (SliderLayout) header.findViewById(R.id.slider);
        slider.setDuration(4000l);

        addRequest(NewsApi.getLabels(category, new ApiCallback<HttpResult<List<NewsBean>>>(false) {
            @Override
            public void onSuccess(HttpResult<List<NewsBean>> listHttpResult) {
                // One text slide per returned bean, in response order; a click opens that bean's
                // detail page.
                for (final NewsBean newsBean : listHttpResult.getData()) {
                    TextSliderView label = new TextSliderView(getActivity());
                    label.setScaleType(BaseSliderView.ScaleType.CenterCrop);
                    label.description(newsBean.getTitle());
                    label.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                        @Override
                        public void onSliderClick(BaseSliderView baseSliderView) {
                            NewsDetailActivity.start(getActivity(), newsBean);// 轮播图点击事件
                        }
                    });

                    if (newsBean.getImg() != null && newsBean.getImg().size() > 0) {
                        // Only the first image of the bean is shown.
                        label.image(newsBean.getImg().get(0).getSrc());
                    } else {
                        label.image(R.drawable.news_banner2);// 如果没有图片，使用默认的
                    }

                    if (slider != null) {
                        slider.addSlider(label);
                    }
                }

                // The header is added once per successful response, after all its slides.
                adapter.addHeaderView(header);
            }

            @Override
            public void onFailed(TxException e) {
            }
        }));
    }
}
