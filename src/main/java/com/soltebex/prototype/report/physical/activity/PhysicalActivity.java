/*
 * Lists physical-examination reports and lets the user narrow them to one family member. The
 * RecyclerView shows PhysicalAdapter over the physicals list. loadData fetches the unfiltered list
 * and loadPhysicalsByPid fetches one member's list; both clear and refill physicals, then notify
 * the adapter. loadFamilies fills families, checkCertified turns them into picker labels with a
 * fixed extra entry at index 0, and showPatientPicker builds the sheet, so picker position n maps
 * to families index n-1. Tapping a row opens PhysicalDetailActivity with that row's check number
 * and date.
 */
package com.soltebex.prototype.report.physical.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;
import com.soltebex.prototype.baselibrary.util.ViewUtils;
import com.soltebex.prototype.baselibrary.view.ActionSheet;
import com.soltebex.prototype.baselibrary.view.listener.OnOptionSelectListener;
import com.soltebex.prototype.login.base.BaseCertTitleActivity;
import com.soltebex.prototype.report.R;
import com.soltebex.prototype.report.R2;
import com.soltebex.prototype.report.ReportQueryActivity;
import com.soltebex.prototype.report.physical.adapter.PhysicalAdapter;
import com.soltebex.txutils.activity.recyclerview.DividerItemDecoration;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.network.api.FamilyApi;
import com.soltebex.txutils.network.api.PhysicalApi;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.FamilyBean;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.PhysicalBean;

import java.util.ArrayList;
import java.util.List;

@Router("physical")
public class PhysicalActivity extends BaseCertTitleActivity {

    @BindView(R2.id.rcvPhysical)
    RecyclerView rcvPhysical;
    @BindView(R2.id.tvQuery)
    TextView tvQuery;

    /**
     * Loaders refill this same instance and then notify the adapter. Item clicks read it by
     * position, so it must stay in the same order as the rows shown.
     */
    List<PhysicalBean> physicals = new ArrayList<>();
    PhysicalAdapter adapter;
    /**
     * Picker labels: index 0 is the fixed first entry and index i+1 is the name of families[i].
     * checkCertified rebuilds it after each successful family load.
     */
    private List<String> patientNames = new ArrayList<>();
    /**
     * Empty until a family load succeeds; onClick uses its size to decide whether to fetch again
     * or show the existing picker.
     */
    private List<FamilyBean> families = new ArrayList<>();
    /**
     * Replaced on every family load, so onClick always shows the most recently built sheet.
     */
    ActionSheet picker;

    @Override
    protected String getTitleText() {
        return getString(R.string.report_title_physical_report);
    }

    @Override
    public int getLayoutId() {
        // Sets the base class's login-check flag as a side effect of supplying the layout id.
        setCheckLogin(true);
        return R.layout.report_activity_physical;
    }

    @Override
    public void initView() {
        // Fetches family members up front without opening the picker, so a later tap on tvQuery
        // can show it at once.
        loadFamilies(false);
        setTitleBarOptions(false, true, false);
        getRightTextView().setText("报告查询");
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportQueryActivity.start(PhysicalActivity.this, 2);
            }
        });
        rcvPhysical.setLayoutManager(new LinearLayoutManager(this));
        rcvPhysical.addItemDecoration(new DividerItemDecoration(this, 1));
        adapter = new PhysicalAdapter(R.layout.report_item_physical, physicals);
        adapter.setOnItemClickListener(new BaseTxAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes physicals directly; for example, tapping the third row
                // passes the check number and date of physicals.get(2).
                PhysicalDetailActivity.start(PhysicalActivity.this, physicals.get(position).getCheck_number(), physicals.get(position).getCheck_date());
            }
        });
        rcvPhysical.setAdapter(adapter);
        // Attaches an empty-state message to the list before any data has arrived.
        ViewUtils.bindEmptyView(this, rcvPhysical, adapter, "没有相关数据");
    }

    /**
     * 加载全部体检报告列表
     */
    @Override
    public void loadData() {
        // An empty id requests the list without a member filter; the picker's position 0 also
        // routes here.
        PhysicalApi.getPhysicalList("", new ApiCallback<HttpResult<List<PhysicalBean>>>(this) {
            @Override
            public void onSuccess(HttpResult<List<PhysicalBean>> result) {
                // Clearing before addAll replaces rather than appends, so a reload or a retry does
                // not duplicate rows.
                physicals.clear();
                physicals.addAll(result.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(TxException e) {
                // Unlike loadPhysicalsByPid, existing rows are left in place here. Tapping the
                // bound empty view calls loadData again as a retry.
                ViewUtils.bindEmptyView(PhysicalActivity.this,rcvPhysical,adapter,e.getDetailMessage(),new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Makes the list visible once the request finishes, after the base callback's own
                // finishing step.
                rcvPhysical.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 加载家庭信息
     *
     * @param showPicker 加载完毕后是否显示picker
     */
    private void loadFamilies(final boolean showPicker) {
        // Builds a sheet from the current labels so that picker is set even before the family
        // request returns; the success path replaces it.
        picker = new ActionSheet(this, patientNames);
        FamilyApi.loadFamilies(new ApiCallback<HttpResult<List<FamilyBean>>>(this) {
            @Override
            public void onSuccess(HttpResult<List<FamilyBean>> result) {
                families.clear();
                families.addAll(result.getData());
                // Order matters: labels are rebuilt before showPatientPicker builds the sheet from
                // them, and the sheet must exist before it is shown.
                checkCertified();
                showPatientPicker();
                if (showPicker) {
                    picker.show(PhysicalActivity.this);
                }
            }

            // Failures are ignored, so families stays empty and the next tvQuery tap calls
            // loadFamilies again.
            @Override
            public void onFailed(TxException e) {
            }
        });
    }

    /**
     * 根据就诊人pid加载体检报告列表
     */
    public void loadPhysicalsByPid(String pid) {
        // Same as loadData but filtered by pid. A failed call empties the list and shows the
        // server message.
        PhysicalApi.getPhysicalList(pid, new ApiCallback<HttpResult<List<PhysicalBean>>>(this) {
            @Override
            public void onSuccess(HttpResult<List<PhysicalBean>> result) {
                physicals.clear();
                physicals.addAll(result.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(TxException e) {
                physicals.clear();
                adapter.notifyDataSetChanged();
                ViewUtils.bindEmptyView(PhysicalActivity.this, rcvPhysical, adapter, e.getDetailMessage());
            }
        });
    }

    @OnClick(R2.id.tvQuery)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvQuery) {
            // An empty family list means no load has succeeded with data yet, so it fetches again
            // and opens the picker on success; otherwise it shows the sheet already built.
            if (families.size() <= 0) {
                // 加载家庭信息
                loadFamilies(true);
            } else {
                picker.show(this);
            }
        }
    }

    /**
     * For families [A, B], patientNames becomes [fixed entry, A, B], so it is always one longer
     * than families.
     */
    private void checkCertified() {
        patientNames.clear();
        patientNames.add("全部就诊人");
        for (FamilyBean bean : families) {
            patientNames.add(bean.getName());
        }
    }

    /**
     * Builds a new sheet over the current labels each time, dropping the previous one.
     */
    private void showPatientPicker() {
        picker = new ActionSheet(this, patientNames);
        picker.setTitle("选择就诊人");
        picker.setOnOptionSelectListener(new OnOptionSelectListener() {
            @Override
            public void onOptionSelect(String text, int position) {
                // Position 0 is the fixed entry and reloads the unfiltered list. Position 2, for
                // example, maps to families.get(1), whose pid is turned into a String by
                // concatenation.
                if (position == 0) {
                    loadData();
                } else {
                    loadPhysicalsByPid(families.get(position - 1).getPid() + "");
                }
                // The chosen label goes onto tvQuery straight away, whether or not the request
                // then succeeds.
                tvQuery.setText(text);
            }
        });
    }
}
