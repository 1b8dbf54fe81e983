/*
 * Shows a list of examination reports and opens a detail screen for the tapped row. It runs in one
 * of two modes, chosen by the EXTRA_SHOW_POPUP flag that preCreate reads before the base class
 * runs. The default mode queries with the logged-in user's card number and name and lets the user
 * switch to a family member picked from an ActionSheet. The mode set by start queries a single
 * number, with no picker and without the login and cert checks. Every query result replaces the
 * contents of examineList, which the adapter shares, and the list is made visible when a query
 * finishes.
 */
package com.soltebex.prototype.report.examine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mzule.activityrouter.annotation.Router;
import com.soltebex.prototype.baselibrary.util.ViewUtils;
import com.soltebex.prototype.baselibrary.view.ActionSheet;
import com.soltebex.prototype.baselibrary.view.listener.OnOptionSelectListener;
import com.soltebex.prototype.login.base.BaseCertTitleActivity;
import com.soltebex.prototype.report.R;
import com.soltebex.prototype.report.ReportQueryActivity;
import com.soltebex.prototype.report.examine.adapter.ExamineAdapter;
import com.soltebex.txutils.activity.recyclerview.DividerItemDecoration;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.api.ExamineApi;
import com.soltebex.txutils.network.api.FamilyApi;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.ExamineBean;
import com.soltebex.txutils.network.model.FamilyBean;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.List;

@Router("examine")
public class ExamineActivity extends BaseCertTitleActivity {

    @BindView(R.id.tvQuery)
    TextView tvQuery;
    @BindView(R.id.rcv_inspection)
    RecyclerView rcvInspection;

    private ExamineAdapter adapter;

    /**
     * Stays true for any launch without EXTRA_SHOW_POPUP, because getBooleanExtra defaults to
     * true; initView and loadData both branch on it.
     */
    private boolean showPopup = true;
    public static final String EXTRA_SHOW_POPUP = "extra_show_popup";
    public static final String EXTRA_NUMBER = "extra_number";
    /**
     * Number queried in the no-picker mode; null when the extra is absent.
     */
    private String examNumber;
    /**
     * Shared with the adapter by reference, so it is cleared and refilled in place rather than
     * reassigned.
     */
    private List<ExamineBean> examineList = new ArrayList<>();

    /**
     * Kept parallel to familyList: entry i is the name of familyList.get(i), so the picker's order
     * indexes both lists.
     */
    private List<String> familyNames = new ArrayList<>();
    private List<FamilyBean> familyList = new ArrayList<>();
    /**
     * Rebuilt on every family load; only the instance built in checkCertified gets a title and a
     * select listener.
     */
    private ActionSheet familyPicker;

    /**
     * Opens the screen for one number without the member picker. preCreate then turns off
     * the login and cert checks.
     */
    public static void start(Context context, String number) {
        Intent intent = new Intent(context, ExamineActivity.class);
        intent.putExtra(EXTRA_SHOW_POPUP, false);
        intent.putExtra(EXTRA_NUMBER, number);
        context.startActivity(intent);
    }

    @Override
    protected void preCreate(Bundle savedInstanceState) {
        // Both extras are read and the check flags set before super.preCreate, so the base class
        // already has them when its own preCreate runs.
        showPopup = getIntent().getBooleanExtra(EXTRA_SHOW_POPUP, true);
        examNumber = getIntent().getStringExtra(EXTRA_NUMBER);
        if (!showPopup) {
            setCheckLogin(false);
            setCheckCert(false);
        }
        super.preCreate(savedInstanceState);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.report_examine_result);
    }

    @Override
    public int getLayoutId() {
        return R.layout.report_activity_inspection;
    }

    @Override
    public void initView() {
        // Picker mode prefetches the family list without opening the picker; the other mode hides
        // the selector, since no picker exists there.
        if (showPopup) {
            loadFamilies(false);
        } else {
            tvQuery.setVisibility(View.GONE);
        }

        setTitleBarOptions(false, false, false);
        getRightTextView().setText("报告查询");
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReportQueryActivity.start(ExamineActivity.this, 0);
            }
        });

        adapter = new ExamineAdapter(examineList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's report number is turned into text with String.valueOf and handed to
                // the detail screen, which queries by it.
                ExamineDetailActivity.startWithNumber(ExamineActivity.this, String.valueOf(examineList.get(position).getReportNo()));
            }
        });
        rcvInspection.setLayoutManager(new LinearLayoutManager(this));
        rcvInspection.addItemDecoration(new DividerItemDecoration(this, 1));
        rcvInspection.setAdapter(adapter);
        ViewUtils.bindEmptyView(this, rcvInspection, adapter, "没有相关数据");
        // The list stays invisible until a query's onFinish shows it, so the empty message bound
        // above does not appear before any data arrives.
        rcvInspection.setVisibility(View.INVISIBLE);

    }

    @Override
    public void loadData() {
        if (showPopup) {
            // Picker mode starts with the logged-in user and shows their name in the selector; the
            // phone argument is empty.
            String cardNo = user.getCard_number();
            String name = user.getName();
            tvQuery.setText(name);
            loadExamines(cardNo, name, "");
        } else {
            // The number goes in the certNo slot, with an empty name and phone.
            loadExamines(examNumber, "", "");
        }

    }

    @OnClick(R.id.tvQuery)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvQuery:
                // An empty familyList (first fetch still running, failed or returned nothing)
                // triggers a refetch that opens the picker on success; otherwise the cached picker
                // opens.
                if (familyList.size() <= 0) {
                    loadFamilies(true);
                } else {
                    familyPicker.show(this);
                }
                break;
        }
    }

    private void loadFamilies(final boolean showPicker) {
        // A plain picker over the shared familyNames list exists while the request runs;
        // checkCertified replaces it on success.
        familyPicker = new ActionSheet(this, familyNames);
        call = FamilyApi.loadFamilies(
                new ApiCallback<HttpResult<List<FamilyBean>>>(ExamineActivity.this) {
                    @Override
                    public void onSuccess(HttpResult<List<FamilyBean>> httpResult) {
                        familyList.clear();
                        familyList.addAll(httpResult.getData());
                        familyNames.clear();
                        for (FamilyBean patientMember : familyList) {
                            familyNames.add(patientMember.getName());
                        }
                        // Builds the titled picker with its listener before the optional show
                        // below, so the picker shown is the configured one.
                        checkCertified();
                        if (showPicker) {
                            familyPicker.show(ExamineActivity.this);
                        }
                    }

                    @Override
                    public void onFailed(TxException e) {

                    }
                });

    }

    /**
     * Selection maps order back into familyList: picking the third name queries with
     * familyList.get(2)'s card number and name, then shows the chosen name in tvQuery.
     */
    private void checkCertified() {
        familyPicker = new ActionSheet(this, familyNames);
        familyPicker.setTitle("选择就诊人");
        familyPicker.setOnOptionSelectListener(new OnOptionSelectListener() {
            @Override
            public void onOptionSelect(String option, int order) {
                if (familyList != null) {
                    loadExamines(familyList.get(order).getCard_number(), familyList.get(order).getName(), "");
                }
                tvQuery.setText(option);

            }
        });
    }

    /**
     * Each success replaces examineList's contents and refreshes the adapter; the request handle
     * is kept in the call field.
     */
    public void loadExamines(String certNo, String userName, String phone) {
        call = ExamineApi.loadExamines(certNo, userName, phone,
                new ApiCallback<HttpResult<List<ExamineBean>>>(this) {
                    @Override
                    public void onSuccess(HttpResult<List<ExamineBean>> httpResult) {
                        examineList.clear();
                        examineList.addAll(httpResult.getData());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(TxException exception) {
                        // On failure, the list is emptied and the empty view shows the error detail.
                        examineList.clear();
                        ViewUtils.bindEmptyView(ExamineActivity.this, rcvInspection, adapter, exception.getDetailMessage());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // A finished query makes the list visible, showing either rows or the
                        // empty view.
                        rcvInspection.setVisibility(View.VISIBLE);
                    }
                });
    }
}
