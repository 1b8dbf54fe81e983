/*
 * Fills each step_item_pedometer row from a StepRankBean.RankBean. It sets the rank number, name,
 * step count, like count, like icon and circular avatar. It also registers the ll_like child for
 * clicks, which StepActivity handles to toggle likes.
 */
package com.base.basepedo.adapter;

import android.widget.ImageView;

import com.base.basepedo.R;
import com.soltebex.txutils.ImageConfigManager;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.adapter.base.TxViewHolder;
import com.soltebex.txutils.imageloader.config.ImageOptionsBuilder;
import com.soltebex.txutils.network.model.StepRankBean;

import java.util.List;

public class StepRankAdapter extends BaseTxAdapter<StepRankBean.RankBean> {

    public StepRankAdapter(List<StepRankBean.RankBean> data) {
        super(R.layout.step_item_pedometer, data);
    }

    @Override
    protected void convert(TxViewHolder holder, StepRankBean.RankBean item) {
        // The rank number is the holder's adapter position, not a field of the item. It therefore
        // depends on row order and on any header rows before the item.
        holder.setText(R.id.tv_ranking, "" + holder.getAdapterPosition())
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_step, "" + item.getStep())
                .setText(R.id.tv_like_number, "" + item.getLove());
        // Only is_loved == 1 shows the filled icon; any other value shows the empty one.
        if (item.getIs_loved() == 1) {
            holder.setImageResource(R.id.iv_like, R.drawable.step_ic_like);
        } else {
            holder.setImageResource(R.id.iv_like, R.drawable.step_ic_unlike);
        }
        ImageConfigManager.getInstance().loadImage(mContext, new ImageOptionsBuilder()
                .url(item.getAvatar())
                .imageView((ImageView) holder.getView(R.id.iv_avatar))
                .circle()
                .build());
        // ll_like is the child whose clicks are reported. StepActivity's item-child listener looks
        // up iv_like and tv_like_number inside that clicked view.
        holder.setOnClickListener(R.id.ll_like, new BaseTxAdapter.ChildClickListener());
    }
}
