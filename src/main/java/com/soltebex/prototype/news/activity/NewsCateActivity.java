/*
 * Tabbed news screen reached through the "news" route, which carries a news_title string and a tab
 * int. The title comes from the news_title extra, falling back to a default string. loadData
 * requests labels from NewsApi, keeping the request in the inherited call field; on success, each
 * label becomes one tab title and one NewsFragment for its category, and the tab from the extra is
 * selected. On failure, an empty-state image is shown that retries the request when tapped.
 */
package com.soltebex.prototype.news.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.github.mzule.activityrouter.annotation.Router;
import com.soltebex.prototype.baselibrary.base.BaseTitleActivity;
import com.soltebex.prototype.news.R;
import com.soltebex.prototype.news.fragment.NewsFragment;
import com.soltebex.txutils.network.api.NewsApi;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.LabelBean;

import java.util.ArrayList;
import java.util.List;

@Router(value = "news", stringParams = "news_title", intParams = "tab")
public class NewsCateActivity
        extends BaseTitleActivity
{
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.tlCate)
    SlidingTabLayout tlCate;
    @BindView(R.id.vp)
    ViewPager vp;

    private List<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<LabelBean> labels = new ArrayList<>();
    /**
     * Tab to select once tabs exist; read from the "tab" extra, default 0, and applied only in
     * setupTabs.
     */
    private int tabIndex = 0;

    @Override
    protected String getTitleText() {
        final String title = getIntent().getStringExtra("news_title");
        // A null or empty extra falls back to the common_news string.
        return TextUtils.isEmpty(title) ? getString(R.string.common_news) : title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_activity_news_cate;
    }

    @Override
    public void initView() {
        tabIndex = getIntent().getIntExtra("tab", 0);
        tlCate.setTextSelectColor(Color.parseColor("#238ceb"));
        tlCate.setIndicatorColor(Color.parseColor("#238ceb"));
        // The same parsed colour is used for both the selected text and the indicator.
        tlCate.setIndicatorHeight(1.5f);
    }

    @Override
    public void loadData() {
        loadLabels();
    }

    private void loadLabels() {
        call = NewsApi.getLabelsByName("1", "", new ApiCallback<HttpResult<List<LabelBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<LabelBean>> result) {
                ivEmpty.setVisibility(View.GONE);
                // Replaces the list with the response data, which may be null; setupTabs checks
                // for that.
                labels = result.getData();
                setupTabs();
            }

            @Override
            public void onFailed(TxException e) {
                ivEmpty.setVisibility(View.VISIBLE);
                // Each failure installs a fresh listener, so tapping the image always reissues the
                // request.
                ivEmpty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadLabels();
                    }
                });
            }
        });
    }

    private void setupTabs() {
        // Clearing both lists first keeps a repeated success from duplicating tabs; titles and
        // fragments stay index-aligned, e.g. labels A and B give titles [A, B] and fragments for
        // A's and B's categories.
        if (labels != null) {
            titles.clear();
            fragments.clear();
            for (LabelBean labelBean : labels) {
                titles.add(labelBean.getName());
            }
            // count equals the label count, so labels.get(i) stays in range.
            final int count = titles.size();
            for (int i = 0; i < count; i++) {
                fragments.add(NewsFragment.newInstance(labels.get(i).getCategory()));
            }
            tlCate.setViewPager(vp, titles.toArray(new String[titles.size()]), this, fragments);
            tlCate.setCurrentTab(tabIndex);
        }
    }
}
