/*
 * Lists the service prices that match a name and a type name passed in by start(). sendRequest
 * reads both intent extras and starts PriceApi.getServicePrices, keeping the handle in the
 * inherited call field. parseData returns the response list unchanged, and ServicePriceAdapter
 * draws each row. Swipe refresh and dividers are off, and tapping a row does nothing.
 */
package com.soltebex.prototype.tools.serviceprice.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.baselibrary.base.BaseListTitleActivity;
import com.soltebex.prototype.tools.R;
import com.soltebex.prototype.tools.serviceprice.adapter.ServicePriceAdapter;
import com.soltebex.txutils.network.api.PriceApi;
import com.soltebex.txutils.network.callback.DataCallback;
import com.soltebex.txutils.network.model.ServicePriceBean;

import java.util.List;

public class ServicePriceResultActivity extends BaseListTitleActivity<ServicePriceBean, List<ServicePriceBean>> {

    private static final String EXTRA_SERVICE_NAME = "extra_service_name";
    private static final String EXTRA_SERVICE_TYPE = "extra_service_type";

    /**
     * serviceType is the type's display name, not the type object. serviceName may be an empty
     * string, because the form trims it and sends it even when nothing was typed.
     */
    public static void start(Context context, String serviceName, String serviceType) {
        Intent intent = new Intent(context, ServicePriceResultActivity.class);
        intent.putExtra(EXTRA_SERVICE_NAME, serviceName);
        intent.putExtra(EXTRA_SERVICE_TYPE, serviceType);
        context.startActivity(intent);
    }

    @Override
    public void initList() {
        // These settings are made before super.initList() runs, so the base setup starts from
        // them.
        srl.setEnabled(false);
        srl.setBackgroundColor(ContextCompat.getColor(this, R.color.darker_bg));
        super.initList();
    }

    @Override
    protected boolean isDividerEnabled() {
        return false;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.common_search_result);
    }

    @Override
    protected BaseQuickAdapter<ServicePriceBean, BaseViewHolder> createAdapter() {
        return new ServicePriceAdapter(items);
    }

    @Override
    protected void sendRequest(DataCallback<List<ServicePriceBean>> callback) {
        // Both extras are read again on every request, and a missing extra comes back as null.
        call = PriceApi.getServicePrices(getIntent().getStringExtra(EXTRA_SERVICE_NAME), getIntent().getStringExtra(EXTRA_SERVICE_TYPE), callback);
    }

    @Override
    protected List<ServicePriceBean> parseData(List<ServicePriceBean> list) {
        // Passes the list through, because the response already holds the row type.
        return list;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
