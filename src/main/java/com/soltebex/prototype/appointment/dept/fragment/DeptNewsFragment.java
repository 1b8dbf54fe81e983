/*
 * Shows a pull-to-refresh list of news items filtered by a category and a branch string.
 * newInstance packs three strings into the fragment arguments, and parseArguments reads them back
 * into fields before the base class asks for pages. The first page is fetched with category, page
 * number and branch. Later pages are fetched with category, page number and the last id. Both
 * requests go through addRequest with the base class's callback. Pages pass through parseData
 * unchanged, and getFirstId/getLastId give the base class the news ids at each end of a page.
 */
package com.soltebex.prototype.appointment.dept.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.soltebex.prototype.appointment.R;
import com.soltebex.prototype.appointment.dept.adapter.TopNewsAdapter;
import com.soltebex.prototype.baselibrary.base.BasePullToRefreshListFragment;
import com.soltebex.txutils.network.callback.DataCallback;
import com.soltebex.txutils.network.api.NewsApi;
import com.soltebex.txutils.network.model.NewsBean;
import com.soltebex.txutils.util.JsonUtils;

import java.util.List;

public class DeptNewsFragment extends BasePullToRefreshListFragment<NewsBean, List<NewsBean>> {

    private static final String EXTRA_CATEGORY = "extra_category";
    private static final String EXTRA_BRANCH = "extra_branch";
    private static final String EXTRA_NEWS = "extra_news";
    protected String category;
    protected String branch;
    List<NewsBean> news;

    /**
     * The news argument is expected to be a JSON array text, which parseArguments decodes into a
     * NewsBean list.
     */
    public static DeptNewsFragment newInstance(String category, String branch,String news) {
        DeptNewsFragment fragment = new DeptNewsFragment();
        Bundle extras = new Bundle();
        extras.putString(EXTRA_CATEGORY, category);
        extras.putString(EXTRA_BRANCH,branch);
        extras.putString(EXTRA_NEWS,news);
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_fragment_news;
    }

    @Override
    public void parseArguments(Bundle arguments) {
        super.parseArguments(arguments);
        // String.valueOf turns a missing extra into the text "null" rather than a null reference,
        // so category and branch are never null but can hold "null".
        category = String.valueOf(arguments.getString(EXTRA_CATEGORY));
        branch = String.valueOf(arguments.getString(EXTRA_BRANCH));
        // The news extra is stored with putString but read with getSerializable; a String is
        // Serializable, so the same value comes back. The anonymous TypeToken subclass keeps the
        // List<NewsBean> element type available to Gson at runtime.
        news = JsonUtils.fromJson(String.valueOf(arguments.getSerializable(EXTRA_NEWS)), new TypeToken<List<NewsBean>>() {
        });
    }


    @Override
    protected void requestFirstPage(int page, String lastId, DataCallback<List<NewsBean>> callback) {
        // The first page ignores lastId and sends an empty string in that slot, filtering by
        // branch instead.
        addRequest(NewsApi.getNewsByTagAndArea(category, String.valueOf(page), "", branch,callback));
    }

    @Override
    protected void requestNextPage(int page, String lastId, DataCallback<List<NewsBean>> callback) {
        // Later pages drop the branch and page on lastId as well as the page number.
        addRequest(NewsApi.getNewsPage(category, String.valueOf(page), lastId, callback));
    }

    @Override
    protected List<NewsBean> parseData(List<NewsBean> list) {
        return list;
    }

    @Override
    protected int getFirstId(List<NewsBean> list) {
        // Precondition: the list is non-empty, otherwise get(0) throws IndexOutOfBoundsException;
        // the same holds for getLastId.
        return list.get(0).getNews_id();
    }

    @Override
    protected int getLastId(List<NewsBean> list) {
        return list.get(list.size() - 1).getNews_id();
    }

    @Override
    protected BaseQuickAdapter<NewsBean, BaseViewHolder> createAdapter() {
        // The adapter is built over the base class's items list, so it shows whatever pages the
        // base class has gathered there.
        return new TopNewsAdapter(R.layout.news_item_topnews, items);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
