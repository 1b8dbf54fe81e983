/*
 * Binds grid cells in two layouts: type 1 uses item_op_text_bottom and type 2 uses
 * item_op_text_right. Each cell shows its name and icon. A tap on the cell at adapter position 1
 * opens a fixed web page, and a tap on any other cell passes the item's action to the router. Type
 * 2 cells also show or hide a subtitle.
 */
package com.soltebex.prototype.baselibrary.configable.adapter;

import android.text.TextUtils;
import android.view.View;

import com.github.mzule.activityrouter.router.Routers;
import com.soltebex.prototype.baselibrary.R;
import com.soltebex.prototype.baselibrary.base.TxWebViewActivity;
import com.soltebex.prototype.baselibrary.configable.model.BaseGridItem;
import com.soltebex.txutils.adapter.base.MultiItemAdapter;
import com.soltebex.txutils.adapter.base.TxViewHolder;

import java.util.List;

/**
 * 宫格
 */

public class GridAdapter<T extends BaseGridItem> extends MultiItemAdapter<T> {

    public GridAdapter(List<T> data) {
        super(data);
        // These type numbers match getItemType in TextBottomItem (1) and TextRightItem (2).
        addItemType(1, R.layout.item_op_text_bottom);
        addItemType(2, R.layout.item_op_text_right);
    }

    @Override
    protected void convert(final TxViewHolder helper, final T item) {
        // Read once at bind time, so the click listener compares this captured value and not the
        // position at click time.
        final int position = helper.getAdapterPosition();
        helper.setText(R.id.tvName, item.getName())
                .setImageResource(R.id.ivIcon, item.getIcon())
                .setOnClickListener(R.id.llContainer, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 第二项打开楼层导航网页
                        if (position == 1) {
                            TxWebViewActivity.start(mContext, "楼层导航",
                                    "http://wechat.example/patient/1113/guide/guide.html",
                                    true);
                        } else {
                            // Every other position opens whatever route the item's action string
                            // names.
                            Routers.open(mContext, item.getAction());
                        }
                    }
                });
        switch (item.getItemType()) {
            case 2:
                // An empty or null subtitle hides the view, so a recycled cell never keeps an
                // earlier item's text.
                if (!TextUtils.isEmpty(item.getSubName())) {
                    helper.setVisible(R.id.tvSubName, true)
                            .setText(R.id.tvSubName, item.getSubName());
                } else {
                    helper.setVisible(R.id.tvSubName, false);
                }
                break;
            // Type 1 cells have nothing beyond name and icon to bind.
            default:
        }
    }


}
