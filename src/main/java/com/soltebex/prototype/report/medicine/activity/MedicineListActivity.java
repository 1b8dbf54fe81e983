/*
 * Shows medicine records as a sectioned list, with one header per record followed by that record's
 * numbered medicine entries. The record number arrives in the launching intent under EXTRA_NUMBER.
 * sendRequest starts either an all-records load or a single-record load with the supplied
 * callback. parseData then flattens the delivered beans into section items for the adapter built
 * in createAdapter.
 */
package com.soltebex.prototype.report.medicine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.baselibrary.base.BaseListTitleActivity;
import com.soltebex.prototype.report.R;
import com.soltebex.prototype.report.medicine.adapter.MedicineAdapter;
import com.soltebex.prototype.report.medicine.model.MedicineMultiItem;
import com.soltebex.txutils.network.callback.DataCallback;
import com.soltebex.txutils.network.api.MedicineApi;
import com.soltebex.txutils.network.model.MedicineBean;

import java.util.ArrayList;
import java.util.List;

public class MedicineListActivity extends BaseListTitleActivity<MedicineMultiItem, List<MedicineBean>> {

    public static final String EXTRA_NUMBER = "extra_number";

    /**
     * A null or empty number makes sendRequest load every record instead of one record's detail.
     */
    public static void start(Context context, String number) {
        Intent intent = new Intent(context, MedicineListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_NUMBER, number);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        srl.setBackgroundColor(getResources().getColor(R.color.darker_bg));
    }

    @Override
    protected boolean isDividerEnabled() {
        return false;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.report_medicine_record);
    }

    @Override
    protected void sendRequest(DataCallback<List<MedicineBean>> callback) {
        String number = getIntent().getStringExtra(EXTRA_NUMBER);
        if (TextUtils.isEmpty(number)) {
            // The returned request is kept in the inherited call field. Both branches hand it the
            // same callback.
            call = MedicineApi.loadAllMedicines(callback);
        } else {
            call = MedicineApi.loadMedicineDetail(number, callback);
        }
    }

    @Override
    protected List<MedicineMultiItem> parseData(List<MedicineBean> data) {
        List<MedicineMultiItem> items = new ArrayList<>();
        // Each record adds one header item, built from its sample number with its time passed
        // twice, then one entry per result. For example, records with 3 and 1 results give 2 + 3 +
        // 1 = 6 items, numbered 1, 2, 3 and then 1.
        for (MedicineBean d : data) {
            items.add(new MedicineMultiItem(d.getSample_no(), d.getTime(), true, d.getTime()));
            List<MedicineBean.ResultBean> result = d.getResult();
            int size = result.size();
            for (int i = 0; i < size; i++) {
                // i + 1 is the entry's 1-based position within its record, and size is that
                // record's result count. The adapter displays the position as the entry number.
                items.add(new MedicineMultiItem(result.get(i), i + 1, size));
            }
        }
        return items;
    }

    @Override
    protected BaseQuickAdapter<MedicineMultiItem, BaseViewHolder> createAdapter() {
        // The adapter is built over the inherited items list.
        return new MedicineAdapter(items);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
