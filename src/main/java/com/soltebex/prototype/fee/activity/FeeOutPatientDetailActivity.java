/*
 * Shows the detail of one outpatient visit. start passes the visit key as an intent extra,
 * initView attaches a vertical RecyclerView to an adapter over the shared entities list, and
 * initData fetches the detail for that key. On success the prescription rows and fee rows become
 * typed entities that replace the list contents before the adapter is notified; on failure the
 * empty view shows the error text. The adapter keeps this same list instance, so the list is
 * cleared and refilled rather than reassigned.
 */
package com.soltebex.prototype.fee.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.soltebex.prototype.baselibrary.base.BaseTitleActivity;
import com.soltebex.prototype.baselibrary.util.ViewUtils;
import com.soltebex.prototype.fee.R;
import com.soltebex.prototype.fee.adapter.OutPatientDetailAdapter;
import com.soltebex.prototype.fee.model.OutPatientDetailEntity;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.api.OutpatientApi;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.OutPatientDetailBean;

import java.util.ArrayList;
import java.util.List;

public class FeeOutPatientDetailActivity extends BaseTitleActivity {

    /**
     * Extra key that start writes the ghxh value under and initData reads it back from.
     */
    public static final String EXTRA_GHXH = "ghxh";
    @BindView(R.id.rvDetail)
    RecyclerView rvDetail;
    /**
     * The adapter holds this list by reference, so changing its contents and then calling
     * notifyDataSetChanged refreshes the screen.
     */
    private List<OutPatientDetailEntity> entities = new ArrayList<>();
    private OutPatientDetailAdapter adapter;

    public static void start(Context context, String ghxh) {
        context.startActivity(new Intent(context, FeeOutPatientDetailActivity.class).putExtra(EXTRA_GHXH, ghxh));
    }

    @Override
    protected String getTitleText() {
        return "门诊详情";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fee_activity_outpatient_detail;
    }

    @Override
    public void initView() {
        // The success callback in initData uses adapter, so it must be created here before any
        // response arrives.
        adapter = new OutPatientDetailAdapter(entities);
        rvDetail.setLayoutManager(new LinearLayoutManager(this));
        rvDetail.setAdapter(adapter);
        ViewUtils.bindEmptyView(this, rvDetail, adapter, "暂时没有数据");
    }

    @Override
    public void initData() {
        String ghxh = getIntent().getStringExtra(EXTRA_GHXH);
        // The request handle is stored in call.
        call = OutpatientApi.loadOutpatientDetail(ghxh, new ApiCallback<HttpResult<OutPatientDetailBean>>() {
            @Override
            public void onSuccess(HttpResult<OutPatientDetailBean> result) {
                OutPatientDetailBean bean = result.getData();
                // Clearing and then using addAll keeps the list instance the adapter holds, so a
                // repeated response replaces the rows instead of appending to them.
                entities.clear();
                entities.addAll(buildEntities(bean));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(TxException e) {
                ViewUtils.bindEmptyView(FeeOutPatientDetailActivity.this, rvDetail, adapter, e.getDetailMessage());
            }
        });
    }

    // Prescription items come first, followed by fee items
    protected List<OutPatientDetailEntity> buildEntities(OutPatientDetailBean bean) {
        // Builds a new list with prescription rows first. For example, 2 prescription items and 3
        // fee items give 5 entities: the first 2 are TYPE_CF and the last 3 are TYPE_FEE. The bean
        // must supply non-null lists, because both are read with size().
        List<OutPatientDetailEntity> entities = new ArrayList<>();
        List<?> fee = bean.getFeelist();
        List<?> cf = bean.getCflist();
        for (int i = 0; i < cf.size(); i++) {
            entities.add(new OutPatientDetailEntity(OutPatientDetailAdapter.TYPE_CF, cf.get(i)));
        }
        for (int i = 0; i < fee.size(); i++) {
            entities.add(new OutPatientDetailEntity(OutPatientDetailAdapter.TYPE_FEE, fee.get(i)));
        }
        return entities;
    }

}
