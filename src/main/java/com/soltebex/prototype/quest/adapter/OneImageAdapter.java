/*
 * Binds image beans to single-image cells by loading each bean's URL into the cell's image view;
 * the column count comes from the layout manager the caller sets, which both the question and
 * reply adapters make a three-column grid.
 */
package com.soltebex.prototype.quest.adapter;

import android.widget.ImageView;

import com.soltebex.prototype.quest.R;
import com.soltebex.txutils.ImageConfigManager;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.adapter.base.TxViewHolder;
import com.soltebex.txutils.network.model.ImageBean;

import java.util.List;

/**
 * 功能：一行三个的图片列表<br>
 */
public class OneImageAdapter extends BaseTxAdapter<ImageBean> {

    public OneImageAdapter(List<ImageBean> dataList) {
        super(R.layout.quest_item_one_image, dataList);
    }

    @Override
    protected void convert(TxViewHolder holder, ImageBean bean) {
        ImageConfigManager.getInstance().display(mContext, bean.getUrl(),
                (ImageView) holder.getView(R.id.ivImage));
    }
}
