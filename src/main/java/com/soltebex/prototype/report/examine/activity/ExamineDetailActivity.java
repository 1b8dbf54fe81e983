/*
 * Shows the result rows of one examination report, fetched by report number. Callers pass either a
 * number through startWithNumber or a serialized ExamineBean through startWithBean. initView
 * derives reportNo from whichever is present, preferring the bean, and loadData queries with it.
 * Results fill detailList in place, which the adapter shares, and the header row appears only once
 * a non-null list arrives.
 */
package com.soltebex.prototype.report.examine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.soltebex.prototype.baselibrary.base.BaseTitleActivity;
import com.soltebex.prototype.baselibrary.util.ViewUtils;
import com.soltebex.prototype.report.R;
import com.soltebex.prototype.report.examine.adapter.ExamineDetailAdapter;
import com.soltebex.txutils.activity.recyclerview.DividerItemDecoration;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.api.ExamineApi;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.ExamineBean;
import com.soltebex.txutils.network.model.ExamineDetailBean;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 检验详情
 */
public class ExamineDetailActivity extends BaseTitleActivity {

    @BindView(R.id.rvExamineResult)
    RecyclerView rvExamineResult;
    @BindView(R.id.header_examine_detail)
    LinearLayout headerExamineDetail;
    private ExamineBean examineBean;
    private String reportNo;
    public static final String EXTRA_NUMBER = "extra_number";

    private List<ExamineDetailBean> detailList = new ArrayList<>();
    private ExamineDetailAdapter adapter;

    /**
     * Private, unlike EXTRA_NUMBER, so startWithBean is the only place in this document that
     * builds this extra.
     */
    private static final String EXTRA_EXAMINE = "extra_examine";

    public static void startWithBean(Context context, ExamineBean bean) {
        Intent intent = new Intent(context, ExamineDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_EXAMINE, bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startWithNumber(Context context, String number) {
        Intent intent = new Intent(context, ExamineDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_NUMBER, number);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.report_examine_detail);
    }

    @Override
    public int getLayoutId() {
        return R.layout.report_activity_examine_detail;
    }

    @Override
    public void initView() {
        reportNo = getIntent().getStringExtra(EXTRA_NUMBER);
        examineBean = (ExamineBean) getIntent().getSerializableExtra(EXTRA_EXAMINE);
        // A bean overrides any number extra; its report number becomes text through concatenation
        // with an empty string.
        if (examineBean != null) {
            reportNo = examineBean.getReportNo() + "";
        }
        adapter = new ExamineDetailAdapter(detailList);
        rvExamineResult.setLayoutManager(new LinearLayoutManager(this));
        rvExamineResult.addItemDecoration(new DividerItemDecoration(this, 1));
        rvExamineResult.setAdapter(adapter);

    }

    @Override
    public void loadData() {
        call = ExamineApi.loadExamineDetails(reportNo,
                new ApiCallback<HttpResult<List<ExamineDetailBean>>>(this) {
                    @Override
                    public void onSuccess(HttpResult<List<ExamineDetailBean>> httpResult) {
                        List<ExamineDetailBean> list = httpResult.getData();
                        // A null list shows the no-data empty view and leaves the header hidden;
                        // an empty but non-null list still takes the else branch and reveals the
                        // header with no rows.
                        if (list == null) {
                            ViewUtils.bindEmptyView(ExamineDetailActivity.this, rvExamineResult, adapter, getString(R.string.common_no_data));
                        } else {
                            detailList.clear();
                            detailList.addAll(list);
                            adapter.notifyDataSetChanged();
                            headerExamineDetail.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailed(TxException e) {
                        // On failure the detail message becomes the empty-view text, and
                        // detailList keeps whatever it held.
                        ViewUtils.bindEmptyView(ExamineDetailActivity.this, rvExamineResult, adapter, e.getDetailMessage());
                    }
                });
    }

}
