/*
 * Shows a list of LoveMeBean entries for one id, which arrives as an intent extra. The base list
 * activity drives it. sendRequest asks StepApi.fetchLoveMe for the data, parseData passes the list
 * through unchanged, LoveMeAdapter renders each row, and showEmpty attaches a custom empty layout.
 */
package com.base.basepedo.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.base.basepedo.R;
import com.base.basepedo.adapter.LoveMeAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.baselibrary.base.BaseListTitleActivity;
import com.soltebex.prototype.baselibrary.util.ViewUtils;
import com.soltebex.txutils.network.api.StepApi;
import com.soltebex.txutils.network.callback.DataCallback;
import com.soltebex.txutils.network.model.LoveMeBean;

import java.util.List;

public class LoveActivity extends BaseListTitleActivity<LoveMeBean, List<LoveMeBean>> {
    public static final String EXTRA_ID = "extra_id";

    /**
     * The id travels as an int extra under EXTRA_ID, and sendRequest reads it back. StepActivity
     * calls this with selfBean.getId().
     */
    public static void start(Context context, int id) {
        Intent starter = new Intent(context, LoveActivity.class);
        starter.putExtra(EXTRA_ID, id);
        context.startActivity(starter);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.step_love_me_friends);
    }

    @Override
    protected BaseQuickAdapter<LoveMeBean, BaseViewHolder> createAdapter() {
        return new LoveMeAdapter(items);
    }

    /**
     * Tapping a row does nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void sendRequest(DataCallback<List<LoveMeBean>> callback) {
        // If the extra is absent, the id defaults to 0 and the request is sent with "0".
        StepApi.fetchLoveMe("" + getIntent().getIntExtra(EXTRA_ID, 0), callback);
    }

    @Override
    protected List<LoveMeBean> parseData(List<LoveMeBean> data) {
        return data;
    }

    @Override
    protected void showEmpty() {
        // The layout is inflated against rv without being attached, so ViewUtils.attachEmptyView
        // can place it as the adapter's empty view.
        View view = getLayoutInflater().inflate(R.layout.step_empty_view_love_me, rv, false);
        ViewUtils.attachEmptyView(rv, adapter, view, null);
    }
}
