/*
 * Grid adapter for chosen images that mixes picture cells with an add cell. Both item types share
 * one layout, and convert switches on the item type. Picture cells load from a path and show a
 * delete button. The add cell shows a bitmap held by the item and hides that button.
 */
package com.soltebex.prototype.baselibrary.adapter;

import android.widget.ImageView;

import com.soltebex.prototype.baselibrary.R;
import com.soltebex.prototype.baselibrary.model.ImageMultiItem;
import com.soltebex.txutils.ImageConfigManager;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.adapter.base.MultiItemAdapter;
import com.soltebex.txutils.adapter.base.TxViewHolder;

import java.util.List;

/**
 * 已选图片的网格：图片（带删除，子控件点击）和添加图片的格子（ImageMultiItem.ADD）
 */
public class ChooseImageAdapter extends MultiItemAdapter<ImageMultiItem> {

    public ChooseImageAdapter(List<ImageMultiItem> data) {
        super(data);
        addItemType(ImageMultiItem.IMAGE, R.layout.base_item_choose_image);
        addItemType(ImageMultiItem.ADD, R.layout.base_item_choose_image);
    }

    @Override
    protected void convert(TxViewHolder holder, ImageMultiItem item) {
        ImageView image = holder.getView(R.id.ivImage);
        if (item.getItemType() == ImageMultiItem.ADD) {
            image.setImageBitmap(item.getBitmap());
            holder.setVisible(R.id.ivDelete, false);
        } else {
            ImageConfigManager.getInstance().display(mContext, item.getPath(), image);
            holder.setVisible(R.id.ivDelete, true);
            // Delete clicks go to the adapter's child-click listener, so the host decides which
            // item to remove.
            holder.setOnClickListener(R.id.ivDelete, new BaseTxAdapter.ChildClickListener());
        }
    }
}
