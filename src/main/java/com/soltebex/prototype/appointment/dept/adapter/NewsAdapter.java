/*
 * Shows only each news item's title. The caller chooses the row layout, which supplies the tvTitle
 * view.
 */
package com.soltebex.prototype.appointment.dept.adapter;

import com.soltebex.prototype.appointment.R;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.adapter.base.TxViewHolder;
import com.soltebex.txutils.network.model.NewsBean;

import java.util.List;

public class NewsAdapter extends BaseTxAdapter<NewsBean> {
    public NewsAdapter(int layoutResId, List<NewsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(TxViewHolder holder, NewsBean item) {
        holder.setText(R.id.tvTitle, item.getTitle());
    }
}
