/*
 * Shows a department's news categories. Each row has a name, an icon, a nested list of that
 * category's articles shown by TopNewsAdapter, and a "more" control. "More" opens DeptNewsActivity
 * with the category name and the whole list given to setNews. Tapping an article opens the news
 * detail route with that article as URI-encoded JSON.
 */
package com.soltebex.prototype.appointment.dept.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.appointment.R;
import com.soltebex.prototype.appointment.dept.activity.DeptNewsActivity;
import com.soltebex.prototype.baselibrary.RouteNavigator;
import com.soltebex.txutils.TxSdk;
import com.soltebex.txutils.activity.recyclerview.DividerItemDecoration;
import com.soltebex.txutils.ImageConfigManager;
import com.soltebex.txutils.network.model.DeptDetailBean;
import com.soltebex.txutils.network.model.NewsBean;
import com.soltebex.txutils.util.JsonUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DeptNewsAdapter extends BaseQuickAdapter<DeptDetailBean.NewsBean, BaseViewHolder> {

    /**
     * Given through setNews and sent complete to the next screen, whichever row was tapped. If it
     * was never set, the extra is null.
     */
    private List<DeptDetailBean.NewsBean> news;
    private Map<String, List<NewsBean>> newsByCategory;

    public DeptNewsAdapter(List<DeptDetailBean.NewsBean> newsBeans) {
        super(R.layout.appointment_item_dept_news, newsBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeptDetailBean.NewsBean item) {
        bindView(helper, item);
    }

    protected void bindView(BaseViewHolder helper, final DeptDetailBean.NewsBean item) {
        helper.setText(R.id.tv_dept_name, item.getName());
        // 科室相关
        ImageView imageView = helper.getView(R.id.iv_dept_news);
        ImageConfigManager.getInstance().display(TxSdk.getInstance().getContext(), item.getIcon(), imageView);

        final RecyclerView rcvNews = helper.getView(R.id.rcvNews);
        helper.setOnClickListener(R.id.tbvNews, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(rcvNews.getContext(), DeptNewsActivity.class);
                intent.putExtra("news_category", item.getName());
                // The list is passed as a Serializable extra, so its runtime type must implement
                // Serializable or this cast throws.
                intent.putExtra("news", (Serializable) news);
                rcvNews.getContext().startActivity(intent);
            }
        });

        rcvNews.setLayoutManager(new LinearLayoutManager(rcvNews.getContext()));
        // Recycled rows keep their decorations, so the divider is added only once per nested list.
        if (rcvNews.getItemDecorationCount() == 0) {
            rcvNews.addItemDecoration(new DividerItemDecoration(rcvNews.getContext(), LinearLayoutManager.VERTICAL));
        }

        // Each bind builds a new nested adapter over this category's articles.
        TopNewsAdapter adapter = new TopNewsAdapter(R.layout.news_item_topnews, item.getNews());
        rcvNews.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes item.getNews(), the same list the nested adapter shows.
                RouteNavigator.openNewsDetail(Uri.encode(JsonUtils.toJson(item.getNews().get(position))));
            }
        });
    }

    public void setNewsByCategory(Map<String, List<NewsBean>> newsByCategory) {
        this.newsByCategory = newsByCategory;
    }

    public void setNews(List<DeptDetailBean.NewsBean> news) {
        this.news = news;
    }
}
