/*
 * Row adapter for article attachments: each row inflates news_item_attach, shows the attachment
 * title and registers the title view as a child-click target, so taps reach the adapter's child
 * click listener rather than the row click listener. convert delegates to the protected
 * convertAttach, which a subclass can override to change the binding.
 */
package com.soltebex.prototype.news.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.news.R;
import com.soltebex.txutils.network.model.NewsDetailBean;

import java.util.List;

public class NewsAttachAdapter extends BaseQuickAdapter<NewsDetailBean.JsonBean.AttachBean, BaseViewHolder> {

    public NewsAttachAdapter(List<NewsDetailBean.JsonBean.AttachBean> attachList) {
        super(R.layout.news_item_attach, attachList);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsDetailBean.JsonBean.AttachBean item) {
        convertAttach(helper, item);
    }

    protected void convertAttach(BaseViewHolder helper, NewsDetailBean.JsonBean.AttachBean attachBean) {
        helper.setText(R.id.tvAttachTitle, attachBean.getTitle())
                .addOnClickListener(R.id.tvAttachTitle);
    }
}
