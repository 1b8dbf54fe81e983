/*
 * Lists check reports for a patient and opens a detail screen when a row is tapped. An intent
 * extra chooses between two modes. With the picker, the screen loads the signed-in user's reports,
 * fetches family members, and lets the user switch patient from an action sheet. Without the
 * picker, which is how start opens it, the screen loads reports for the given number and hides the
 * query text. Report requests share a counter so that only the newest one updates the list, and
 * the list stays invisible until a report request finishes.
 */
package com.soltebex.prototype.report.check.activity;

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
import com.soltebex.prototype.report.check.adapter.CheckAdapter;
import com.soltebex.txutils.activity.recyclerview.DividerItemDecoration;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.api.CheckApi;
import com.soltebex.txutils.network.api.FamilyApi;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.CheckBean;
import com.soltebex.txutils.network.model.FamilyBean;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.List;

@Router("check")
public class CheckActivity extends BaseCertTitleActivity {

    @BindView(R.id.tvQuery)
    TextView tvQuery;
    @BindView(R.id.rcvCheck)
    RecyclerView rcvCheck;

    public static final String EXTRA_SHOW_POPUP = "extra_show_popup";
    public static final String EXTRA_NUMBER = "extra_number";
    /**
     * Defaults to true, so an intent without the extra shows the picker.
     */
    private boolean showPopup = true;
    private String number;
    private CheckAdapter adapter;
    private List<CheckBean> checkList = new ArrayList<>();
    private ActionSheet popup;
    private List<String> popupNames = new ArrayList<>();
    private List<FamilyBean> familyList = new ArrayList<>();
    private int reportRequestId;

    @Override
    protected void preCreate(Bundle savedInstanceState) {
        // The extras are read and the checks switched off before super.preCreate runs, so the base
        // class sees the final settings.
        showPopup = getIntent().getBooleanExtra(EXTRA_SHOW_POPUP, true);
        number = getIntent().getStringExtra(EXTRA_NUMBER);
        if (!showPopup) {
            setCheckLogin(false);
            setCheckCert(false);
        }
        super.preCreate(savedInstanceState);
    }

    /**
     * Opens the reports for a given number with the picker hidden. preCreate then turns off
     * the login and certification checks.
     */
    public static void start(Context context, String number) {
        Intent i = new Intent(context, CheckActivity.class);
        i.putExtra(EXTRA_SHOW_POPUP, false);
        i.putExtra(EXTRA_NUMBER, number);
        context.startActivity(i);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.report_check_report);
    }

    @Override
    public int getLayoutId() {
        return R.layout.report_activity_check;
    }

    @Override
    public void initView() {
        if (showPopup) {
            // Family members are fetched at once, without opening the sheet, so a later tap on the
            // query text can show it without waiting.
            loadFamilyMembers(false);
        } else {
            tvQuery.setVisibility(View.GONE);
        }

        setTitleBarOptions(false, false, false);
        getRightTextView().setText("报告查询");
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

              ReportQueryActivity.start(CheckActivity.this,1);

            }
        });
        adapter = new CheckAdapter(checkList);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes checkList, the list the adapter was built with.
                CheckDetailActivity.start(CheckActivity.this, checkList.get(position));
            }
        });
        rcvCheck.setLayoutManager(new LinearLayoutManager(this));
        rcvCheck.addItemDecoration(new DividerItemDecoration(this, 1));
        rcvCheck.setAdapter(adapter);
        ViewUtils.bindEmptyView(this, rcvCheck, adapter, "没有相关数据");

        // Stays hidden until a report request reaches onFinish, so the empty view does not flash
        // before the first result.
        rcvCheck.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initData() {
        if (showPopup) {
             // With the picker, the first load uses the signed-in user's card number and name with
             // an empty type. Without it, the number from the intent is sent with an empty name
             // and type "2".
             String card_number = user.getCard_number();
             String name = user.getName();
            tvQuery.setText(name);
            loadCheckReports(card_number, name,"");
        } else {
            loadCheckReports(number, "","2");
        }
    }

    @OnClick(R.id.tvQuery)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvQuery:
                // If the family list has not loaded yet or came back empty, it is fetched again
                // and the sheet opens on success. Otherwise the sheet built earlier is shown.
                if (familyList.size() <= 0) {
                    loadFamilyMembers(true);
                } else {
                    popup.show(this);
                }
                break;
        }
    }

    private void loadFamilyMembers(final boolean showPopup) {
        // Creates a sheet over the name list at once, so popup is set before the fetch returns. On
        // success, checkCertified replaces it with one that has a title and a selection listener.
        popup = new ActionSheet(this, popupNames);
        this.call = FamilyApi.loadFamilies(new ApiCallback<HttpResult<List<FamilyBean>>>(this) {
            @Override
            public void onSuccess(HttpResult<List<FamilyBean>> res) {
                familyList.clear();
                familyList.addAll(res.getData());
                // Names are rebuilt in the same order as familyList, so a sheet position maps
                // directly to a family member.
                popupNames.clear();
                for (FamilyBean b : familyList) {
                    popupNames.add(b.getName());
                }
                checkCertified();
                if (showPopup) {
                    popup.show(CheckActivity.this);
                }
            }

            @Override
            public void onFailed(TxException e) {
                // A failed family fetch shows its message as the list's empty text.
                ViewUtils.bindEmptyView(CheckActivity.this, rcvCheck, adapter, e.getDetailMessage());
            }
        });

    }

    private void checkCertified() {
        // Replaces any earlier sheet, so the listener reads the current familyList and names.
        popup = new ActionSheet(this, popupNames);
        popup.setTitle("选择就诊人");
        popup.setOnOptionSelectListener(new OnOptionSelectListener() {
            @Override
            public void onOptionSelect(String option, int position) {
                if (familyList != null) {
                    loadCheckReports(familyList.get(position).getCard_number(), familyList.get(position).getName(),"");
                }
                tvQuery.setText(option);
            }
        });
    }

    public void loadCheckReports(String cardNumber, String name,String type) {
        // Each call takes a new id, and a response whose id no longer matches the counter is
        // dropped. For example, picking two people quickly gives ids 1 and 2, and a late reply to
        // request 1 is ignored.
        final int requestId = ++reportRequestId;
        this.call = CheckApi.loadCheckList(cardNumber, name,type,new ApiCallback<HttpResult<List<CheckBean>>>(this) {
            @Override
            public void onSuccess(HttpResult<List<CheckBean>> result) {
                if (requestId != reportRequestId) {
                    return;
                }
                checkList.clear();
                checkList.addAll(result.getData());
                adapter.notifyDataSetChanged();
            }

            // On failure the previous reports are cleared.
            @Override
            public void onFailed(TxException e) {
                if (requestId != reportRequestId) {
                    return;
                }
                checkList.clear();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs for every request, superseded ones included, because it only reveals the
                // list.
                rcvCheck.setVisibility(View.VISIBLE);
            }
        });
    }

}
