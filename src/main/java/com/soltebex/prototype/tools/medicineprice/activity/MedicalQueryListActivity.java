/*
 * Shows medicine prices for one name passed in by start(), using the list screen inherited from
 * BaseListTitleActivity. sendRequest reads the name back from the intent and starts
 * PriceApi.getMedicalPrices, keeping the returned handle in the inherited call field. The response
 * is already a list of MedicalPriceBean, so parseData passes it through unchanged.
 * MedicalPriceAdapter draws the rows from the inherited items list. Swipe refresh and dividers are
 * turned off, and tapping a row does nothing.
 */
package com.soltebex.prototype.tools.medicineprice.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.baselibrary.base.BaseListTitleActivity;
import com.soltebex.prototype.tools.R;
import com.soltebex.prototype.tools.medicineprice.adapter.MedicalPriceAdapter;
import com.soltebex.txutils.network.api.PriceApi;
import com.soltebex.txutils.network.callback.DataCallback;
import com.soltebex.txutils.network.model.MedicalPriceBean;

import java.util.List;

public class MedicalQueryListActivity extends BaseListTitleActivity<MedicalPriceBean, List<MedicalPriceBean>> {
    public static final String EXTRA_NAME = "name";

    /**
     * The name is the only input to this screen. A null name is stored as it is, and
     * getStringExtra later returns that null to the request.
     */
    public static void start(Context context, String name) {
        Intent intent = new Intent(context, MedicalQueryListActivity.class);
        intent.putExtra(EXTRA_NAME, name);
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
        return getString(R.string.tools_medical_price);
    }

    @Override
    protected BaseQuickAdapter<MedicalPriceBean, BaseViewHolder> createAdapter() {
        return new MedicalPriceAdapter(items);
    }

    @Override
    protected void sendRequest(DataCallback<List<MedicalPriceBean>> callback) {
        // The name is read from the intent on every request, so each reload searches for the same
        // text.
        call = PriceApi.getMedicalPrices(getIntent().getStringExtra(EXTRA_NAME), callback);
    }

    @Override
    protected List<MedicalPriceBean> parseData(List<MedicalPriceBean> list) {
        // Identity mapping, because the callback type and the item type are the same list type.
        return list;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
