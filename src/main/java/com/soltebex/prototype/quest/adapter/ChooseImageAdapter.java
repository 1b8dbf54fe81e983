/*
 * Shows picked album files as image tiles by loading each file's local path, and registers each
 * tile's delete icon as a child click so that the adapter's owner receives the tap and decides
 * what removal means.
 */
package com.soltebex.prototype.quest.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.quest.R;
import com.soltebex.txutils.ImageConfigManager;
import com.yanzhenjie.album.AlbumFile;

import java.util.List;

/**
 * 功能：带删除控件的图片列表<br>
 */
public class ChooseImageAdapter extends BaseQuickAdapter<AlbumFile, BaseViewHolder> {

    public ChooseImageAdapter(List<AlbumFile> data) {
        super(R.layout.quest_item_choose_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumFile item) {
        bindImage(helper, item);
    }

    protected void bindImage(BaseViewHolder holder, AlbumFile bean) {
        ImageConfigManager.getInstance().display(mContext, bean.getPath(),
                (ImageView) holder.getView(R.id.ivImage));

        // Only the registration happens here; no removal logic lives in this adapter.
        holder.addOnClickListener(R.id.ivDelete);
    }
}
