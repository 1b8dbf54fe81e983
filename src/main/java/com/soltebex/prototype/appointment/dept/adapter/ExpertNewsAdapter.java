/*
 * Shows expert news categories, with an icon, a name and a nested article list from NewsAdapter in
 * each row. The "more" control opens ExpertNewsActivity with the category name and the whole
 * expertNews list as a JSON string. Tapping an article opens the news detail route with that
 * article as URI-encoded JSON. expertNews is set from outside through setExpertNews.
 */
package com.soltebex.prototype.appointment.dept.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltebex.prototype.appointment.R;
import com.soltebex.prototype.appointment.dept.activity.ExpertNewsActivity;
import com.soltebex.prototype.baselibrary.RouteNavigator;
import com.soltebex.txutils.ImageConfigManager;
import com.soltebex.txutils.TxSdk;
import com.soltebex.txutils.activity.recyclerview.DividerItemDecoration;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.adapter.base.TxViewHolder;
import com.soltebex.txutils.network.model.ExpertNewsBean;
import com.soltebex.txutils.network.model.NewsBean;
import com.soltebex.txutils.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExpertNewsAdapter extends BaseTxAdapter<ExpertNewsBean> {
    private Map<String, List<NewsBean>> newsByCategory;
    /**
     * Starts as an empty list, so "more" has something to serialize before setExpertNews is
     * called; setExpertNews can still replace it with null.
     */
    private List<ExpertNewsBean> expertNews = new ArrayList<>();

    public ExpertNewsAdapter(List<ExpertNewsBean> newsBeans) {
        super(R.layout.appointment_item_expert_news, newsBeans);
    }

    @Override
    protected void convert(TxViewHolder helper, final ExpertNewsBean item) {
        // 专家相关
        TextView textView = (TextView) helper.getView(R.id.tv_expert_name);
        ImageView imageView = (ImageView) helper.getView(R.id.iv_expert_news);
        ImageConfigManager.getInstance().display(TxSdk.getInstance().getContext(), item.getIcon(), imageView);
        textView.setText(item.getName());

        final RecyclerView rcvCase = (RecyclerView) helper.getView(R.id.rcvCase);
        helper.setOnClickListener(R.id.ll_expert_news_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(rcvCase.getContext(), ExpertNewsActivity.class);
                intent.putExtra("news_category", item.getName());
                // This extra is a JSON string, not a Serializable object, so the receiving screen
                // has to parse it.
                intent.putExtra("news", JsonUtils.toJson(expertNews));
                rcvCase.getContext().startActivity(intent);
            }
        });

        rcvCase.setLayoutManager(new LinearLayoutManager(rcvCase.getContext()));
        // Recycled rows keep their decorations, so the divider is added only once.
        if (rcvCase.getItemDecorationCount() == 0) {
            rcvCase.addItemDecoration(new DividerItemDecoration(rcvCase.getContext(), LinearLayoutManager.VERTICAL));
        }

        // A new NewsAdapter is built on every bind with the case row layout over this category's
        // articles.
        NewsAdapter adapter = new NewsAdapter(R.layout.appointment_item_case, item.getNews());
        rcvCase.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseTxAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // position indexes item.getNews(), the list the nested adapter was built from.
                RouteNavigator.openNewsDetail(Uri.encode(JsonUtils.toJson(item.getNews().get(position))));
            }
        });
    }

    public void setNewsByCategory(Map<String, List<NewsBean>> newsByCategory) {
        this.newsByCategory = newsByCategory;
    }

    public void setExpertNews(List<ExpertNewsBean> expertNews) {
        this.expertNews = expertNews;
    }
}
