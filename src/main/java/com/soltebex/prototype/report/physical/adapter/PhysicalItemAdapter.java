/*
 * Renders each examination item of a report section as a row with name, result, unit, reference
 * range and abnormality note. The unit, range and note blocks are hidden when their values are
 * empty. Rows flagged abnormal are drawn in one color and all other rows in another; setTextColors
 * applies that color to both the captions and the values.
 */
package com.soltebex.prototype.report.physical.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.soltebex.prototype.report.R;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.adapter.base.TxViewHolder;
import com.soltebex.txutils.network.model.PhysicalDetailBean;

import java.util.List;

public class PhysicalItemAdapter extends BaseTxAdapter<PhysicalDetailBean.ReportBean.ItemsBean> {

    public PhysicalItemAdapter(int layoutResId, List<PhysicalDetailBean.ReportBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(TxViewHolder holder, PhysicalDetailBean.ReportBean.ItemsBean item) {
        // Visibility is set both ways on every bind, so a recycled row that hid a block for one
        // item shows it again for the next.
        holder.setVisible(R.id.ll_range, !TextUtils.isEmpty(item.getRefer_ranges()));
        holder.setVisible(R.id.ll_unit, !TextUtils.isEmpty(item.getItem_unit()));
        holder.setVisible(R.id.ll_describe, !TextUtils.isEmpty(item.getAbnormal_info()));
        holder.setText(R.id.tv_item_name, item.getItem_name())
                .setText(R.id.tv_item_result, item.getResult())
                .setText(R.id.tv_item_unit, item.getItem_unit())
                .setText(R.id.tv_item_range, item.getRefer_ranges())
                .setText(R.id.tv_item_describe, item.getAbnormal_info());
        // Any non-empty flag other than "0" counts as abnormal: "1" or "Y" picks tomato, while
        // "0", an empty string or null picks skyblue.
        if (!TextUtils.isEmpty(item.getIs_abnormal()) && !TextUtils.equals("0", item.getIs_abnormal()))
            setTextColors(holder, R.color.tomato);
        else
            setTextColors(holder, R.color.skyblue);
    }

    /**
     * Resolves the color resource against the adapter's context and applies it to four caption
     * views and their four value views, so a whole row changes color together.
     */
    public void setTextColors(TxViewHolder holder, int color) {
        holder.setTextColor(R.id.tv_item_resulttitle, ContextCompat.getColor(mContext, color))
                .setTextColor(R.id.tv_item_unittitle, ContextCompat.getColor(mContext, color))
                .setTextColor(R.id.tv_item_rangetitle, ContextCompat.getColor(mContext, color))
                .setTextColor(R.id.tv_item_describetitle, ContextCompat.getColor(mContext, color))
                .setTextColor(R.id.tv_item_result, ContextCompat.getColor(mContext, color))
                .setTextColor(R.id.tv_item_unit, ContextCompat.getColor(mContext, color))
                .setTextColor(R.id.tv_item_range, ContextCompat.getColor(mContext, color))
                .setTextColor(R.id.tv_item_describe, ContextCompat.getColor(mContext, color));
    }
}
