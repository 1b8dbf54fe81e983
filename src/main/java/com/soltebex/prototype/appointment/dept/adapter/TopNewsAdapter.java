/*
 * Shows news items with their title, time and first image. Tapping a row's container opens the
 * news detail route with that item serialized to JSON and then URI-encoded.
 */
package com.soltebex.prototype.appointment.dept.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.appointment.R;
import com.soltebex.prototype.baselibrary.RouteNavigator;
import com.soltebex.txutils.ImageConfigManager;
import com.soltebex.txutils.network.model.NewsBean;
import com.soltebex.txutils.network.model.NewsImageBean;
import com.soltebex.txutils.util.JsonUtils;

import java.util.List;

public class TopNewsAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {
    public TopNewsAdapter(int layoutResId, List<NewsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean item) {
        bindView(helper, item);
    }

    protected void bindView(BaseViewHolder helper, final NewsBean news) {
        helper.setText(R.id.tvNewsTitle, news.getTitle());
        helper.setText(R.id.tvNewsTime, news.getTime());
        List<NewsImageBean> imgs = news.getImg();
        // Only the first image is shown. With a null or empty image list, ivNews is
        // cleared.
        if (imgs != null && imgs.size() > 0) {
            ImageConfigManager.getInstance().display(mContext, imgs.get(0).getSrc(), (ImageView) helper.getView(R.id.ivNews));
        } else {
            ((ImageView) helper.getView(R.id.ivNews)).setImageDrawable(null);
        }
        // The listener is set again on every bind, so a recycled row always opens the item it is
        // currently showing.
        helper.setOnClickListener(R.id.rlContainer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uri.encode escapes the characters in the JSON that are reserved in URIs before
                // it goes into the route.
                RouteNavigator.openNewsDetail(Uri.encode(JsonUtils.toJson(news)));
            }
        });
    }
}
