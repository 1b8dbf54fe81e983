/*
 * Fills each step_item_love_me row from a LoveMeBean. The name goes in as is, the create time is
 * formatted by DateFormatter, and the avatar is loaded as a circle through ImageConfigManager.
 * convert delegates to bindItem.
 */
package com.base.basepedo.adapter;

import android.widget.ImageView;

import com.base.basepedo.R;
import com.base.basepedo.util.DateFormatter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.txutils.ImageConfigManager;
import com.soltebex.txutils.imageloader.config.ImageOptionsBuilder;
import com.soltebex.txutils.network.model.LoveMeBean;

import java.util.List;

public class LoveMeAdapter extends BaseQuickAdapter<LoveMeBean, BaseViewHolder> {
    /**
     * Takes a raw List; LoveActivity passes its base-class items list.
     */
    public LoveMeAdapter(List data) {
        super(R.layout.step_item_love_me, data);
    }

    protected void convert(BaseViewHolder helper, LoveMeBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, LoveMeBean item) {
        helper.setText(R.id.tv_name, item.getUser_name()).
                setText(R.id.tv_time, DateFormatter.format(item.getCreate_time()));
        // mContext comes from BaseQuickAdapter and is the context passed to the image loader.
        ImageConfigManager.getInstance().loadImage(mContext, new ImageOptionsBuilder()
                .url(item.getAvatar())
                .imageView((ImageView) helper.getView(R.id.iv_avatar))
                .circle()
                .build());
    }
}
