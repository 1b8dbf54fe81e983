/*
 * Shows in-hospital records for one person and lets the user switch person through a picker.
 * loadData starts with the signed-in user from TxUserManager. loadRecords fills records, which
 * recordAdapter displays. loadFamilies fills two parallel lists, families and familyNames. Their
 * indexes must stay aligned, because the picker reports a position into familyNames that is then
 * used to read families. Each request is stored in the inherited call field, replacing the
 * previous one. Tapping a record opens FeeInHospitalDetailActivity.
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
import com.soltebex.prototype.fee.adapter.InHospitalRecordAdapter;
import com.soltebex.prototype.login.base.BaseCertTitleActivity;
import com.soltebex.txutils.TxUserManager;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.callback.DataCallback;
import com.soltebex.txutils.network.api.FamilyApi;
import com.soltebex.txutils.network.api.OutpatientApi;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.FamilyBean;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.InHospitalRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 住院记录
 */
@Router("fee/in_hospital")
public class FeeInHospitalRecordActivity extends BaseCertTitleActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tvQuery)
    TextView tvQuery;
    @BindView(R.id.rcvCheck)
    RecyclerView rcvCheck;
    /**
     * Built once in loadFamilies and rebuilt in checkCertified. Only the rebuilt sheet has a title
     * and a select listener.
     */
    private ActionSheet actionSheet;           //选择框

    /**
     * Filled in the same loop order as families, so familyNames.get(i) names families.get(i).
     */
    private List<String> familyNames = new ArrayList<>();          //健康档案人列表
    private List<FamilyBean> families = new ArrayList<>();

    private InHospitalRecordAdapter recordAdapter;
    /**
     * loadRecords clears and refills this list in place, then notifies recordAdapter, which was
     * built over it.
     */
    private List<InHospitalRecord> records = new ArrayList<>();

    @Override
    protected String getTitleText() {
        return "住院记录";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fee_activity_outpatient_record;
    }

    @Override
    public void initView() {


        recordAdapter = new InHospitalRecordAdapter(records);
        recordAdapter.setOnItemClickListener(this);
        rcvCheck.setLayoutManager(new LinearLayoutManager(this));
        rcvCheck.setAdapter(recordAdapter);
        // Message shown while the list is empty. A failed request later replaces it with the error
        // text.
        ViewUtils.bindEmptyView(this, rcvCheck, recordAdapter, "没有相关数据");

        // Fetches family members without opening the picker, so a later tap on tvQuery can show
        // the picker at once.
        loadFamilies(false);
    }

    @Override
    public void loadData() {
        // The signed-in user's own card number and name form the first query. The name stays in
        // tvQuery until another person is picked.
        String card_number = TxUserManager.getUser().getCard_number();
        String name = TxUserManager.getUser().getName();

        tvQuery.setText(name);
        loadRecords(card_number, name);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The listener receives an untyped adapter, so the entry is cast back to InHospitalRecord.
        InHospitalRecord record = (InHospitalRecord) adapter.getData().get(position);
        if (record != null) {
            FeeInHospitalDetailActivity.start(this, record.getBlh(), record.getRyrq(), record.getCyrq());
        }
    }


    @OnClick(R.id.tvQuery)
    public void onClick(View view) {
        if (view.getId() == R.id.tvQuery) {
            // If families is empty (fetch pending, failed or returned nobody), the tap fetches
            // again with showPicker true. Otherwise the existing picker opens immediately.
            if (families.size() <= 0) {
                loadFamilies(true);
            } else {
                actionSheet.show(this);
            }
        }
    }

    private void loadFamilies(final boolean showPicker) {
        // Until a successful response replaces it in checkCertified, this sheet has no title and
        // no select listener.
        actionSheet = new ActionSheet(this, familyNames);
        call = FamilyApi.loadFamilies(new ApiCallback<HttpResult<List<FamilyBean>>>(this) {
            @Override
            public void onSuccess(HttpResult<List<FamilyBean>> result) {
                families.clear();
                families.addAll(result.getData());
                // Names are rebuilt from families in the same order, keeping index i in both lists
                // on the same person.
                familyNames.clear();
                for (FamilyBean item : families) {
                    familyNames.add(item.getName());
                }
                // Rebuilds the picker, with its title and listener, after the names are in place.
                checkCertified();
                if (showPicker) {
                    actionSheet.show(FeeInHospitalRecordActivity.this);
                }
            }

            @Override
            public void onFailed(TxException e) {
                // A family fetch failure is reported through the record list's empty view.
                ViewUtils.bindEmptyView(FeeInHospitalRecordActivity.this, rcvCheck, recordAdapter, e.getDetailMessage());
            }
        });
    }

    /**
     * 选择业务人
     */
    private void checkCertified() {
        actionSheet = new ActionSheet(this, familyNames);
        actionSheet.setTitle("选择就诊人");
        actionSheet.setOnOptionSelectListener(new OnOptionSelectListener() {
            @Override
            public void onOptionSelect(String option, int position) {
                // position comes from the sheet built over familyNames and matches families, since
                // both were filled in one loop. For example, picking the second name loads records
                // for families.get(1).
                if (families != null) {
                    loadRecords(families.get(position).getCard_number(),
                            families.get(position).getName());
                }
                // The label changes right away, before the new records arrive.
                tvQuery.setText(option);
            }
        });
    }

    public void loadRecords(String IdCard, String userName) {

        // Replaces call with this request. The callback's data arrives untyped and is cast to a
        // record list.
        call = OutpatientApi.loadInHospitalRecords(IdCard, userName, new DataCallback() {
            @Override
            public void onData(Object data) {
                showRecords((List<InHospitalRecord>) data);
            }

            public void showRecords(List<InHospitalRecord> data) {
                records.clear();
                records.addAll(data);
                recordAdapter.notifyDataSetChanged();
            }

            @Override
            public void onEmpty() {
                // The empty view then shows whichever message was last bound: the initial text or
                // an earlier error.
                records.clear();
                recordAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(TxException e) {
                records.clear();
                // The error text stays as the empty message until another failure replaces it,
                // including after a later empty result.
                ViewUtils.bindEmptyView(FeeInHospitalRecordActivity.this, rcvCheck, recordAdapter, e.getDetailMessage());
                recordAdapter.notifyDataSetChanged();
            }
        });
    }
}
