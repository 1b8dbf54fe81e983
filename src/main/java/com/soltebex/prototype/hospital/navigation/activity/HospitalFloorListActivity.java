/*
 * Declares a titled list screen for the generic list base class. It is typed with Build as the row
 * type and List<Build> as the response type passed to parseData; the base class decides when each
 * override is called.
 */
package com.soltebex.prototype.hospital.navigation.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.baselibrary.base.BaseListTitleActivity;
import com.soltebex.prototype.hospital.navigation.model.Build;
import com.soltebex.txutils.network.callback.DataCallback;

import java.util.List;

public class HospitalFloorListActivity extends BaseListTitleActivity<Build, List<Build>> {
    @Override
    protected String getTitleText() {
        return "医院楼层";
    }

    @Override
    protected BaseQuickAdapter<Build, BaseViewHolder> createAdapter() {
        return null;
    }

    @Override
    protected void sendRequest(DataCallback<List<Build>> callback) {

    }

    @Override
    protected List<Build> parseData(List<Build> data) {
        return null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
