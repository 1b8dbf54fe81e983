/*
 * Shows medicine records for a logged-in user as a sectioned list and adds a filter by family
 * member. requestData loads all records, or one record when EXTRA_NUMBER is set. parseData keeps
 * the raw beans in medicines, then flattens them through convertData. Separately, initView loads
 * family members. On success, setupFamilyFilter builds an action sheet whose first option means
 * everyone and whose other options are member names, and opens it from the title bar's right text.
 * Choosing a member shows only records with at least one result for that patient name. If the
 * family load fails, no filter appears.
 */
package com.soltebex.prototype.report.medicine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mzule.activityrouter.annotation.Router;
import com.soltebex.prototype.baselibrary.view.ActionSheet;
import com.soltebex.prototype.baselibrary.view.listener.OnOptionSelectListener;
import com.soltebex.prototype.login.base.BaseCertListTitleActivity;
import com.soltebex.prototype.report.R;
import com.soltebex.prototype.report.medicine.adapter.MedicineAdapter;
import com.soltebex.prototype.report.medicine.model.MedicineMultiItem;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.callback.DataCallback;
import com.soltebex.txutils.network.api.FamilyApi;
import com.soltebex.txutils.network.api.MedicineApi;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.FamilyBean;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.MedicineBean;

import java.util.ArrayList;
import java.util.List;

@Router("medicine/record")
public class MedicineRecordActivity extends BaseCertListTitleActivity<MedicineMultiItem, List<MedicineBean>> {

    public static final String EXTRA_NUMBER = "extra_number";

    private List<String> familyNames;
    private ActionSheet familyPicker;
    /**
     * 加载到的全部用药记录；按就诊人筛选时只读它，筛出的是副本
     */
    private List<MedicineBean> medicines = new ArrayList<>();

    public static void start(Context context, String number) {
        Intent intent = new Intent(context, MedicineRecordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_NUMBER, number);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // Turns on the inherited login check before returning the base layout id.
        setCheckLogin(true);
        return super.getLayoutId();
    }

    @Override
    public void initView() {
        super.initView();

        // This load runs alongside the record request, and either may finish first. The filter
        // reads medicines when an option is chosen, so it uses whatever records have loaded by
        // then.
        FamilyApi.loadFamilies(new ApiCallback<HttpResult<List<FamilyBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<FamilyBean>> result) {
                setupFamilyFilter(result.getData());
            }

            @Override
            public void onFailed(TxException e) {

            }
        });
    }

    @Override
    protected boolean shouldShowDivider() {
        return false;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.report_medicine_record);
    }

    private void setupFamilyFilter(List<FamilyBean> beans) {
        // Index 0 is the "all family" label, so option i maps to familyNames.get(i). With members
        // A and B the list is [all, A, B], and choosing 2 filters by B.
        familyNames = new ArrayList<>();
        familyNames.add(getString(R.string.report_medicine_record_all_family));
        List<FamilyBean> familyBeans = new ArrayList<>();
        familyBeans.addAll(beans);
        for (FamilyBean familyBean : familyBeans) {
            familyNames.add(familyBean.getName());
        }

        // One list is reused across selections and cleared each time, while convertData builds a
        // fresh item list from it.
        final List<MedicineBean> medicineBeans = new ArrayList<>();
        familyPicker = new ActionSheet(this, familyNames);
        familyPicker.setOnOptionSelectListener(new OnOptionSelectListener() {
            @Override
            public void onOptionSelect(String option, int clickItem) {
                getRightTextView().setText(option);
                if (clickItem == 0) {
                    // The inherited items hold the full flattened list from the last load, so
                    // option 0 restores everything without refetching.
                    adapter.setNewData(items);
                } else {
                    medicineBeans.clear();
                    for (MedicineBean medicineBean : medicines) {
                        for (MedicineBean.ResultBean resultBean : medicineBean.getResult()) {
                            // Names must match exactly. break adds each record at most once even
                            // when several results match. A kept record still shows results for
                            // other patients.
                            if (resultBean.getPatient_name().equals(familyNames.get(clickItem))) {
                                medicineBeans.add(medicineBean);
                                break;
                            }
                        }
                    }
                    adapter.setNewData(convertData(medicineBeans));
                }
            }
        });
        // The right text starts as the "all" label and is replaced by the chosen option in the
        // listener.
        setRightText(getString(R.string.report_medicine_record_all_family), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                familyPicker.show(MedicineRecordActivity.this);
            }
        });
    }

    @Override
    protected BaseQuickAdapter<MedicineMultiItem, BaseViewHolder> createAdapter() {
        return new MedicineAdapter(items);
    }

    @Override
    protected void requestData(DataCallback<List<MedicineBean>> callback) {
        String number = getIntent().getStringExtra(EXTRA_NUMBER);
        if (TextUtils.isEmpty(number)) {
            call = MedicineApi.loadAllMedicines(callback);
        } else {
            call = MedicineApi.loadMedicineDetail(number, callback);
        }
    }

    @Override
    protected List<MedicineMultiItem> parseData(List<MedicineBean> data) {
        // The raw beans are kept so the filter can rebuild a subset from source data.
        medicines = data;
        return convertData(data);
    }

    /**
     * Flattens records the same way as MedicineListActivity.parseData: a header per record, then
     * entries numbered 1 to the result count. The local items list shadows the inherited field.
     */
    protected List<MedicineMultiItem> convertData(List<MedicineBean> data) {
        List<MedicineMultiItem> items = new ArrayList<>();
        for (MedicineBean d : data) {
            items.add(new MedicineMultiItem(d.getSample_no(), d.getTime(), true, d.getTime()));
            List<MedicineBean.ResultBean> result = d.getResult();
            int size = result.size();
            for (int i = 0; i < size; i++) {
                items.add(new MedicineMultiItem(result.get(i), i + 1, size));
            }
        }
        return items;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
