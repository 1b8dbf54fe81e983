/*
 * Shows the detail entries for one symptom id, each drawn by SymptomDetailAdapter. start stores
 * the id as an int extra. sendRequest reads it back and sends it as text to
 * TriageService.getSymptomDetails, and parseData returns the response list as it is.
 */
package com.soltebex.prototype.tools.triage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.baselibrary.base.BaseListTitleActivity;
import com.soltebex.prototype.tools.R;
import com.soltebex.prototype.tools.triage.adapter.SymptomDetailAdapter;
import com.soltebex.txutils.network.api.TriageService;
import com.soltebex.txutils.network.callback.DataCallback;
import com.soltebex.txutils.network.model.SymptomDetailBean;

import java.util.List;

public class SymptomDetailActivity extends BaseListTitleActivity<SymptomDetailBean, List<SymptomDetailBean>> {
    private static final String EXTRA_SYMPTOM_ID = "extra_symptom_id";

    /**
     * SymptomActivity calls this with the id of the tapped symptom.
     */
    public static void start(Context context, int symptomId) {
        Intent intent = new Intent(context, SymptomDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_SYMPTOM_ID, symptomId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.tools_triage_symptom_detail);
    }

    @Override
    protected BaseQuickAdapter<SymptomDetailBean, BaseViewHolder> createAdapter() {
        return new SymptomDetailAdapter(items);
    }

    @Override
    protected void sendRequest(DataCallback<List<SymptomDetailBean>> callback) {
        // A missing extra yields 0 and is sent as "0"; an id of 42 goes out as "42".
        call = TriageService.getSymptomDetails(String.valueOf(getIntent().getIntExtra(EXTRA_SYMPTOM_ID, 0)), callback);
    }

    @Override
    protected List<SymptomDetailBean> parseData(List<SymptomDetailBean> data) {
        return data;
    }

    /**
     * Tapping a row does nothing. The department tags inside each row handle their own taps in the
     * adapter.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
