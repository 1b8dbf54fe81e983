/*
 * Shows doctor search results for the keyword passed under "search_key", inside a base list
 * screen. The base calls sendRequest to load the list through ExpertApi.loadDoctors, and parseData
 * keeps the list unchanged. A row tap opens the doctor's detail page, and the appoint button
 * builds an ExpertBean for the schedule screen.
 */
package com.soltebex.prototype.appointment.search.activity;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.appointment.R;
import com.soltebex.prototype.appointment.appoint.activity.ScheduleActivity;
import com.soltebex.prototype.appointment.expert.activity.ExpertDetailActivity;
import com.soltebex.prototype.appointment.expert.adapter.ExpertAdapter;
import com.soltebex.prototype.baselibrary.base.BaseListTitleActivity;
import com.soltebex.txutils.network.api.ExpertApi;
import com.soltebex.txutils.network.callback.DataCallback;
import com.soltebex.txutils.network.model.DoctorBean;
import com.soltebex.txutils.network.model.ExpertBean;

import java.util.List;

public class ExpertSearchActivity extends BaseListTitleActivity<DoctorBean, List<DoctorBean>> implements BaseQuickAdapter.OnItemChildClickListener {
    private String searchKey;

    @Override
    public void initView() {
        // super.initView runs first; the child-click listener is then attached to the base's
        // adapter field, which must already be set by that point.
        super.initView();
        // The key must be read before the base sends the request, because sendRequest uses it.
        searchKey = getIntent().getStringExtra("search_key");
        adapter.setOnItemChildClickListener(this);
    }

    @Nullable
    @Override
    protected String getTitleText() {
        return "搜索结果";
    }

    @Override
    protected BaseQuickAdapter<DoctorBean, BaseViewHolder> createAdapter() {
        // The adapter wraps the base's items list, which onItemClick also indexes.
        return new ExpertAdapter(items);
    }

    @Override
    protected void sendRequest(DataCallback<List<DoctorBean>> dataCallback) {
        // The request is kept in the base's call field.
        call = ExpertApi.loadDoctors(searchKey, dataCallback);
    }

    @Override
    protected List<DoctorBean> parseData(List<DoctorBean> list) {
        return list;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ExpertDetailActivity.start(this, String.valueOf(items.get(position).getExpert_id()));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped doctor is taken from the adapter's own data, which is the same items list.
        DoctorBean doctorBean = (DoctorBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.tvAppoint:
                ExpertBean expertBean = new ExpertBean();
                expertBean.setExpert_id(doctorBean.getExpert_id());
                expertBean.setAvatar(doctorBean.getAvatar());
                expertBean.setName(doctorBean.getName());
                expertBean.setTitle(doctorBean.getTitle());
                // A fixed label is passed where the other screens pass an empty string.
                ScheduleActivity.start(this, "出诊时间", expertBean);
                break;
        }
    }
}
