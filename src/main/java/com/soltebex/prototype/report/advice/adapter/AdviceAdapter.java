/*
 * Binds one advice record per row: the date, the doctor, a nested list of the record's
 * descriptions, and a one-character badge whose background color encodes category and validity.
 * The nested list gets a fresh adapter on every bind, built from that record's description list.
 */
package com.soltebex.prototype.report.advice.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.soltebex.prototype.report.R;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.adapter.base.TxViewHolder;
import com.soltebex.txutils.network.model.AdviceBean;

import java.util.List;

public class AdviceAdapter extends BaseTxAdapter<AdviceBean> {

    private String colorTemporary = "#ff9090";
    private String colorLongTerm = "#0de798";
    private String colorDefault = "#b5b5b5";

    public AdviceAdapter(List<AdviceBean> dataList) {
        super(R.layout.report_item_advice, dataList);
    }

    @Override
    protected void convert(TxViewHolder h, AdviceBean bean) {


        h.setText(R.id.tvDate, bean.getDate())
                .setText(R.id.tvDoctor, "医生：" + bean.getDoctor());

        //处理多个医嘱
        RecyclerView rcv = (RecyclerView) h.getView(R.id.rcvDesc);
        // A null or empty description list hides the nested list instead of binding an empty
        // adapter.
        if (bean.getDesc() != null && bean.getDesc().size() > 0) {
            h.setVisible(R.id.rcvDesc, true);
            // This layout manager refuses vertical scrolling, so the inner list does not scroll on
            // its own inside the outer row.
            rcv.setLayoutManager(new LinearLayoutManager(mContext) {

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            rcv.setAdapter(new AdviceDescriptionAdapter(bean.getDesc()));
        } else {
            //如果没有医嘱，则隐藏列表
            h.setVisible(R.id.rcvDesc, false);
        }

        //0 ---短期   1---长期；mutate 后每行的底色各自独立，不会随最后绑定的一行一起变
        GradientDrawable bg = (GradientDrawable) ((TextView) h.getView(R.id.tvState)).getBackground().mutate();
        // Category and type are compared by calling equals on the getter results, so both must be
        // non-null. A category other than "0" or "1" sets neither text nor color. A type other
        // than "0" or "1" leaves the badge with whatever color this reused row last had.
        if (bean.getCategory().equals("0")) {
            h.setText(R.id.tvState, "临");
            if (bean.getType().equals("1")) {
                //有效
                bg.setColor(Color.parseColor(colorTemporary));
            }else if (bean.getType().equals("0")){
                //无效
                bg.setColor(Color.parseColor(colorDefault));
            }
        } else if (bean.getCategory().equals("1")) {
            h.setText(R.id.tvState, "长");
            if (bean.getType().equals("1")) {
                //有效
                bg.setColor(Color.parseColor(colorLongTerm));
            }else if (bean.getType().equals("0")){
                //无效
                bg.setColor(Color.parseColor(colorDefault));
            }
        }


    }
}
