/*
 * Lists outpatient records for the signed-in user or a chosen family member, and opens the detail
 * screen for a tapped record. initData puts the user's name in tvQuery and loads their records,
 * while initView also fetches the family list quietly. Tapping tvQuery shows an ActionSheet of
 * family names, and loads the families first if none are held yet. Picking a name loads that
 * member's records by card number and name. names and families are filled in the same order so
 * that a picker position maps straight to a FamilyBean.
 */
package com.soltebex.prototype.fee.activity;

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
import com.soltebex.prototype.fee.R;
import com.soltebex.prototype.fee.adapter.OutpatientRecordAdapter;
import com.soltebex.prototype.login.base.BaseCertTitleActivity;
import com.soltebex.txutils.TxUserManager;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.callback.DataCallback;
import com.soltebex.txutils.network.api.FamilyApi;
import com.soltebex.txutils.network.api.OutpatientApi;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.FamilyBean;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.OutpatientRecordBean;

import java.util.ArrayList;
import java.util.List;

@Router("fee/outpatient_record")
public class FeeOutPatientRecordActivity extends BaseCertTitleActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tvQuery)
    TextView tvQuery;
    @BindView(R.id.rcvCheck)
    RecyclerView rcvCheck;
    /**
     * Picker options, filled in the same order as families so that index i names families.get(i).
     */
    private List<String> names = new ArrayList<>();
    private List<FamilyBean> families = new ArrayList<>();
    /**
     * Replaced on each load: loadFamilies makes a plain sheet, and checkCertified swaps in one
     * with a title and a select listener once the families arrive.
     */
    private ActionSheet picker;
    private OutpatientRecordAdapter adapter;
    private List<OutpatientRecordBean> records = new ArrayList<>();

    @Override
    protected String getTitleText() {
        return "门诊记录";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fee_activity_outpatient_record;
    }

    @Override
    public void initView() {
        adapter = new OutpatientRecordAdapter(records);
        adapter.setOnItemClickListener(this);
        rcvCheck.setLayoutManager(new LinearLayoutManager(this));
        rcvCheck.setAdapter(adapter);
        ViewUtils.bindEmptyView(this, rcvCheck, adapter, "没有相关数据");
        // Passing false fetches without showing the picker, so it is ready by the first tap.
        loadFamilies(false);
    }

    @Override
    public void initData() {
        String cardNumber = TxUserManager.getUser().getCard_number();
        String name = TxUserManager.getUser().getName();
        tvQuery.setText(name);
        loadRecords(cardNumber, name);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The row comes from the adapter's own data, and its ghxh is passed to the detail screen
        // as a string.
        OutpatientRecordBean bean = (OutpatientRecordBean) baseQuickAdapter.getData().get(position);
        if (bean != null) {
            FeeOutPatientDetailActivity.start(this, String.valueOf(bean.getGhxh()));
        }
    }

    @OnClick(R.id.tvQuery)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvQuery:
                // If no families are held yet, because the first fetch failed or is still pending,
                // they are fetched and the picker opens when they arrive; otherwise the existing
                // picker opens at once.
                if (families.size() <= 0) {
                    loadFamilies(true);
                } else {
                    picker.show(this);
                }
                break;
        }
    }

    private void loadFamilies(final boolean isShownDialog) {
        // Placeholder sheet over the names list, replaced by checkCertified once the response
        // arrives.
        picker = new ActionSheet(this, names);
        call = FamilyApi.loadFamilies(new ApiCallback<HttpResult<List<FamilyBean>>>(this) {
            @Override
            public void onSuccess(HttpResult<List<FamilyBean>> result) {
                families.clear();
                // addAll throws on null, so the response data must be a non-null list.
                families.addAll(result.getData());
                names.clear();
                for (FamilyBean familyBean : families) {
                    names.add(familyBean.getName());
                }
                // The picker is rebuilt only after names has been refilled, so its options line up
                // with families.
                checkCertified();
                // true when the load came from a tap on tvQuery, which opens the picker at once;
                // false when it came from initView, which keeps it hidden.
                if (isShownDialog) {
                    picker.show(FeeOutPatientRecordActivity.this);
                }
            }

            @Override
            public void onFailed(TxException e) {
                // On failure the error text goes to the record list's empty view; families stays
                // empty, so the next tap tries the fetch again.
                ViewUtils.bindEmptyView(FeeOutPatientRecordActivity.this, rcvCheck, adapter, e.getDetailMessage());
            }
        });
    }

    private void checkCertified() {
        picker = new ActionSheet(this, names);
        picker.setTitle("选择就诊人");
        picker.setOnOptionSelectListener(new OnOptionSelectListener() {
            @Override
            public void onOptionSelect(String option, int position) {
                if (families != null) {
                    // The picker position indexes families directly, which depends on names having
                    // been built in the same order.
                    loadRecords(families.get(position).getCard_number(), families.get(position).getName());
                }
                // The query label changes to the chosen name even before the records load.
                tvQuery.setText(option);
            }
        });
    }

    public void loadRecords(String cardNumber, String name) {
        // Each call stores its new request in call. Every outcome below replaces the contents of
        // records.
        call = OutpatientApi.loadOutpatientRecords(cardNumber, name, new DataCallback() {
            @Override
            public void onData(Object data) {
                // The callback delivers the list as Object, so it is cast to the record type here.
                onRecords((List<OutpatientRecordBean>) data);
            }

            @Override
            public void onEmpty() {
                // On an empty result the rows are cleared, so the previous member's records do not
                // stay on screen.
                records.clear();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(TxException e) {
                // The error text is set on the empty view and then the rows are cleared, so that
                // message is what the list shows.
                ViewUtils.bindEmptyView(FeeOutPatientRecordActivity.this, rcvCheck, adapter, e.getDetailMessage());
                records.clear();
                adapter.notifyDataSetChanged();
            }

            public void onRecords(List<OutpatientRecordBean> datas) {
                records.clear();
                records.addAll(datas);
                adapter.notifyDataSetChanged();
            }
        });
    }

}
