/*
 * Lists the symptoms for one body part and gender, and opens the detail list for the symptom the
 * user taps. start packs the part name and gender into the launching intent. The base list
 * activity then asks this class for its title, adapter and request, and sendRequest reads those
 * extras back to call TriageService.getSymptoms. parseData returns the response list as it is.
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
import com.soltebex.prototype.tools.triage.adapter.SymptomAdapter;
import com.soltebex.txutils.network.api.TriageService;
import com.soltebex.txutils.network.callback.DataCallback;
import com.soltebex.txutils.network.model.SymptomBean;

import java.util.List;

public class SymptomActivity extends BaseListTitleActivity<SymptomBean, List<SymptomBean>> {
    private static final String EXTRA_PART = "extra_part";
    private static final String EXTRA_GENDER = "extra_gender";

    /**
     * Callers pass the part name chosen on the body figure; the gender stays an int until the
     * request is built.
     */
    public static void start(Context context, String part, int gender) {
        Intent intent = new Intent(context, SymptomActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_PART, part);
        bundle.putInt(EXTRA_GENDER, gender);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.tools_triage_symptom);
    }

    @Override
    protected BaseQuickAdapter<SymptomBean, BaseViewHolder> createAdapter() {
        return new SymptomAdapter(items);
    }

    @Override
    protected void sendRequest(DataCallback<List<SymptomBean>> callback) {
        // A missing gender extra falls back to 0 and is then sent as text, so gender 1 goes out as
        // "1". A missing part extra comes back as null.
        call = TriageService.getSymptoms(getIntent().getStringExtra(EXTRA_PART), String.valueOf(getIntent().getIntExtra(EXTRA_GENDER, 0)), callback);
    }

    @Override
    protected List<SymptomBean> parseData(List<SymptomBean> data) {
        return data;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes items, the list the adapter was built over. The symptom id goes on
        // to the detail screen as an int.
        SymptomDetailActivity.start(this, items.get(position).getSymptom_id());
    }
}
