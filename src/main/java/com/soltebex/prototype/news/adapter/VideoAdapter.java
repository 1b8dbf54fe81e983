/*
 * Grid or list adapter for VideoBean items using a caller-supplied row layout; each row binds
 * rate, date and title text and sets the item's img value as the ivImg image resource, so the
 * layout must contain all four ids.
 */
package com.soltebex.prototype.news.adapter;

import com.soltebex.prototype.news.R;
import com.soltebex.prototype.news.model.VideoBean;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.adapter.base.TxViewHolder;

import java.util.List;

public class VideoAdapter extends BaseTxAdapter<VideoBean> {

    public VideoAdapter(int layoutResId, List<VideoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(TxViewHolder helper, VideoBean item) {
        helper.bind(R.id.tvRate, item.getRate())
                .bind(R.id.tvDate, item.getDate())
                .bind(R.id.tvTitle, item.getTitle())
                .setImageResource(R.id.ivImg, item.getImg());
    }
}
