/*
 * Lists medicines fetched from the price site, in one of two modes chosen by the launching Intent.
 * start passes a ServiceType, and the query filters by its type ids. startByCpm passes only a
 * search string, and the query sends mtid -1 together with that string. loadData reads the type
 * before the base class loads, and both the title and the request parameters branch on whether it
 * is null. Results replace the adapter's rows, and tapping a row opens MedicalDetailActivity for
 * that Medicine.
 */
package com.soltebex.prototype.tools.medicineprice.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.baselibrary.base.BaseListTitleActivity;
import com.soltebex.prototype.baselibrary.util.ViewUtils;
import com.soltebex.prototype.tools.ApiUrls;
import com.soltebex.prototype.tools.R;
import com.soltebex.prototype.tools.api.MedicinePriceApi;
import com.soltebex.prototype.tools.medicineprice.adapter.MedicineAdapter;
import com.soltebex.prototype.tools.serviceprice.model.ServiceType;
import com.soltebex.prototype.tools.medicineprice.model.Medicine;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.TxSdk;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.callback.DataCallback;
import com.soltebex.txutils.network.exception.TxException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MedicalListActivity extends BaseListTitleActivity<Medicine, List<Medicine>> {

    private static final String EXTRA_MEDICAL_TYPE = "medical_type";
    private static final String EXTRA_CPM = "cpm";
    /**
     * Null when the screen is launched through startByCpm. That null selects the search branch in
     * sendRequest and the fixed title in getTitleText.
     */
    private ServiceType medicalType;

    public static void startByCpm(Context context, String cpm) {
        Intent starter = new Intent(context, MedicalListActivity.class);
        starter.putExtra(EXTRA_CPM, cpm);
        context.startActivity(starter);
    }

    public static void start(Context context, ServiceType medicalType) {
        Intent starter = new Intent(context, MedicalListActivity.class);
        starter.putExtra(EXTRA_MEDICAL_TYPE, medicalType);
        context.startActivity(starter);
    }

    @Override
    public void loadData() {
        medicalType = (ServiceType) getIntent().getSerializableExtra(EXTRA_MEDICAL_TYPE);
        super.loadData();
    }

    @Override
    protected String getTitleText() {
        return medicalType != null ? medicalType.getName() : "搜索结果";
    }

    @Override
    protected BaseQuickAdapter<Medicine, BaseViewHolder> createAdapter() {
        return new MedicineAdapter(items);
    }

    @Override
    protected void sendRequest(DataCallback<List<Medicine>> callback) {
        // Hospital and app type come from the shared TxSdk config and are sent in both modes.
        // Every request carries all five keys, with the unused ones set to an empty string or -1.
        Map<String, String> params = new HashMap<>();
        params.put("hospital", TxSdk.getInstance().getConfig().getHospital());
        params.put("app_type", TxSdk.getInstance().getConfig().getAppType());
        if (medicalType != null) {
            // query by medicine type
            params.put("mtid", medicalType.getMtId());
            params.put("mtids", medicalType.getMtIds());
            params.put("cpm", "");
        } else {
            // query by medicine name
            params.put("mtid", "-1");
            params.put("mtids", "");
            params.put("cpm", getIntent().getStringExtra(EXTRA_CPM));
        }
        // A fresh OkHttpClient with 20-second connect, read and write timeouts is built for each
        // request and aimed at ApiUrls.priceSiteUrl().
        ServiceFactory.createService(MedicinePriceApi.class, new OkHttpClient().newBuilder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build(), ApiUrls.priceSiteUrl())
                .getMedicinePrices(params)
                .execute(new ApiCallback<List<Medicine>>() {
                    @Override
                    public void onSuccess(List<Medicine> data) {
                        // Each answer replaces the rows, so a refresh does not append them again.
                        items.clear();
                        // A null list and an empty list are treated alike: the rows stay cleared
                        // and the empty view shows the common no-data text.
                        if (data != null) {
                            if (data.size() > 0) {
                                items.addAll(data);
                            } else {
                                ViewUtils.bindEmptyView(MedicalListActivity.this, rv, adapter, getString(R.string.common_no_data));
                            }
                        }else {
                            ViewUtils.bindEmptyView(MedicalListActivity.this, rv, adapter, getString(R.string.common_no_data));
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(TxException e) {
                        // items is left untouched here and the adapter is not notified. Only the
                        // empty view is bound, carrying the error's detail message.
                        ViewUtils.bindEmptyView(MedicalListActivity.this, rv, adapter, e.getDetailMessage());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (srl != null) {
                            srl.setRefreshing(false);
                        }
                    }
                });
    }

    @Override
    protected List<Medicine> parseData(List<Medicine> data) {
        return data;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The detail screen gets the whole Medicine plus its cpm, which it uses as its title.
        MedicalDetailActivity.start(this, items.get(position), items.get(position).getCpm());
    }
}
