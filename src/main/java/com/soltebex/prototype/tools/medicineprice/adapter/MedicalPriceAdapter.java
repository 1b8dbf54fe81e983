/*
 * BaseQuickAdapter that binds each MedicalPriceBean into the tools_item_medical_query row. It
 * fills the tv_name, tv_price, tv_type and tv_company views from getYpmc, getYlsj, getYpgg and
 * getCjmc. convert only forwards to bindItem, which a subclass can override.
 */
package com.soltebex.prototype.tools.medicineprice.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.baselibrary.util.PriceUtils;
import com.soltebex.prototype.tools.R;
import com.soltebex.txutils.network.model.MedicalPriceBean;

import java.util.List;

public class MedicalPriceAdapter extends BaseQuickAdapter<MedicalPriceBean, BaseViewHolder> {

    public MedicalPriceAdapter(@Nullable List<MedicalPriceBean> mData) {
        super(R.layout.tools_item_medical_query, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedicalPriceBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, MedicalPriceBean item) {
        // The price goes through PriceUtils before display, not the raw value from the bean.
        String Ylsj= PriceUtils.format(item.getYlsj());
        // Each setText returns the holder, so the bindings chain. All four views are set on every
        // bind, so recycled rows never keep stale text.
        holder.setText(R.id.tv_name, item.getYpmc())
                .setText(R.id.tv_price, Ylsj)
                .setText(R.id.tv_type, item.getYpgg())
                .setText(R.id.tv_company, item.getCjmc());
    }
}
