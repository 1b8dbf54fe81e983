/*
 * Binds one ServicePriceBean to a tools_item_service_result row. The name, formatted unit price,
 * getXmgg value and getLbname value go into four text views.
 */
package com.soltebex.prototype.tools.serviceprice.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.baselibrary.util.PriceUtils;
import com.soltebex.prototype.tools.R;
import com.soltebex.txutils.network.model.ServicePriceBean;

import java.util.List;

public class ServicePriceAdapter extends BaseQuickAdapter<ServicePriceBean, BaseViewHolder> {

    public ServicePriceAdapter(List<ServicePriceBean> data) {
        super(R.layout.tools_item_service_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServicePriceBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, ServicePriceBean item) {
        // Only the price goes through PriceUtils.formatPrice. The other three values are shown
        // exactly as the bean holds them.
        String content = PriceUtils.formatPrice(item.getXmdj());
        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_price, content)
                .setText(R.id.tv_type, item.getXmgg())
                .setText(R.id.tv_company, item.getLbname());
    }
}
