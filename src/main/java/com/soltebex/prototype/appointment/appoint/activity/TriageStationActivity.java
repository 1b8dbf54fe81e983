/*
 * Shows the triage stations for one card number in a pull-to-refresh list and reloads them every
 * 60 seconds while the screen is in the foreground. The launch intent chooses one of two modes.
 * When the screen is opened through start, the number is fixed and the picker row is hidden.
 * Otherwise the user's own card number is used, and tapping the name row opens an ActionSheet of
 * family members loaded from FamilyApi. loadStations is guarded by the loading flag, and its
 * onFinish queues the next poll through the handler unless paused; onResume and onPause set that
 * flag.
 */
package com.soltebex.prototype.appointment.appoint.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.prototype.appointment.R;
import com.soltebex.prototype.appointment.appoint.adapter.TriageStationAdapter;
import com.soltebex.prototype.baselibrary.util.ViewUtils;
import com.soltebex.prototype.baselibrary.view.ActionSheet;
import com.soltebex.prototype.baselibrary.view.listener.OnOptionSelectListener;
import com.soltebex.prototype.login.base.BaseCertTitleActivity;
import com.soltebex.txutils.network.callback.DataCallback;
import com.soltebex.txutils.network.api.AppointmentApi;
import com.soltebex.txutils.network.api.FamilyApi;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.FamilyBean;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.TriageStationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分诊站
 */
public class TriageStationActivity extends BaseCertTitleActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tvQuery)
    TextView tvQuery;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;

    private TriageStationAdapter adapter;
    private String number;
    /**
     * Picker-mode flag, set from the intent in preCreate and read by initView and initData to
     * choose between the family picker and a fixed number.
     */
    private boolean showPopup = true;
    /**
     * Backing list given to the adapter; the loadStations callbacks clear and refill it in place
     * and then call notifyDataSetChanged.
     */
    private List<TriageStationBean> stations = new ArrayList<>();
    /**
     * Built from families in the same order, so a position chosen in the sheet indexes families
     * directly.
     */
    private List<String> familyNames = new ArrayList<>();
    private List<FamilyBean> families = new ArrayList<>();
    private ActionSheet familyPicker;

    /**
     * Message 0 is the poll tick: handling it reloads the stations for the current number, and
     * loadStations' onFinish posts the next one.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                loadStations(number);
            }
        }
    };

    /**
     * Launches in fixed-number mode: extra_show_popup false hides the query row and makes
     * preCreate turn off the login and cert checks.
     */
    public static void start(Context context, String number) {
        Intent intent = new Intent(context, TriageStationActivity.class);
        intent.putExtra("extra_number", number);
        intent.putExtra("extra_show_popup", false);
        context.startActivity(intent);
    }

    @Override
    protected void preCreate(Bundle savedInstanceState) {
        // Read before super.preCreate() so the login and certification flags are already set when
        // it runs. A launch without extras defaults to picker mode.
        number = getIntent().getStringExtra("extra_number");
        showPopup = getIntent().getBooleanExtra("extra_show_popup", true);
        if (!showPopup) {
            setCheckLogin(false);
            setCheckCert(false);
        }
        super.preCreate(savedInstanceState);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.appointment_triage_station);
    }

    @Override
    public int getLayoutId() {
        return R.layout.appointment_activity_triage_station;
    }

    @Override
    public void initView() {
        // In picker mode the family list is fetched at once without opening the sheet; in fixed
        // mode the name row is hidden because the number cannot be changed.
        if (showPopup) {
            loadFamilies(false);
        } else {
            tvQuery.setVisibility(View.GONE);
        }
        srl.setOnRefreshListener(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TriageStationAdapter(stations);
        adapter.openLoadAnimation(4);
        rv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Picker mode starts with the user's own card number and name; fixed mode keeps the number
        // from the intent.
        if (showPopup) {
            String userName = user.getName();
            number = user.getCard_number();
            tvQuery.setText(userName);
        }
    }

    @Override
    public void onRefresh() {
        // If a load is already running, loadStations only stops the spinner and returns.
        srl.setRefreshing(true);
        loadStations(number);
    }

    @OnClick(R.id.tvQuery)
    public void onClick(View view) {
        if (view.getId() == R.id.tvQuery) {
            // An empty family list means no fetch has succeeded yet, so the fetch is retried with
            // showPicker true, which opens the sheet when the data arrives.
            if (families.size() <= 0) {
                loadFamilies(true);
            } else {
                familyPicker.show(this);
            }
        }
    }

    private void initFamilyPicker() {
        familyPicker = new ActionSheet(this, familyNames);
        familyPicker.setTitle("选择就诊人");
        familyPicker.setOnOptionSelectListener(new OnOptionSelectListener() {
            @Override
            public void onOptionSelect(String item, int position) {
                // The position picked in the sheet maps straight onto families because familyNames
                // was filled from it in the same order.
                if (families != null) {
                    number = families.get(position).getCard_number();
                    loadStations(number);
                }
                tvQuery.setText(item);
            }
        });
    }

    /**
     * On success, replaces families and familyNames with the result and builds a fresh picker over
     * the names; with showPicker true the sheet opens at once.
     */
    private void loadFamilies(final boolean showPicker) {
        familyPicker = new ActionSheet(this, familyNames);
        call = FamilyApi
                .loadFamilies(new ApiCallback<HttpResult<List<FamilyBean>>>(this) {
                    @Override
                    public void onSuccess(HttpResult<List<FamilyBean>> result) {
                        families.clear();
                        families.addAll(result.getData());
                        familyNames.clear();
                        for (FamilyBean familyBean : families) {
                            familyNames.add(familyBean.getName());
                        }
                        initFamilyPicker();
                        if (showPicker) {
                            familyPicker.show(TriageStationActivity.this);
                        }
                    }

                    @Override
                    public void onError(TxException e) {

                    }
                });
    }

    /**
     * 网络请求的轮询数据
     *
     * @param number 就诊人放在id，没有默认为本人就诊人
     */
    public void loadStations(String number) {
        // The loading flag lets only one request run at a time, so a pull-to-refresh that overlaps
        // a poll only stops the spinner.
        if (loading) {
            srl.setRefreshing(false);
            return;
        }
        loading = true;
        call = AppointmentApi
                .getTriageStations(number, new DataCallback<List<TriageStationBean>>(this, false) {

                    @Override
                    public void onData(List<TriageStationBean> data) {
                        showStations(data);
                    }

                    public void showStations(List<TriageStationBean> data) {
                        // A null list leaves the stations already on screen in place.
                        if (data != null) {
                            stations.clear();
                            stations.addAll(data);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onEmpty() {
                        // Both the empty and the error case clear the list first so that old
                        // stations do not appear beside the empty-view message.
                        stations.clear();
                        adapter.notifyDataSetChanged();
                        ViewUtils.bindEmptyView(TriageStationActivity.this, rv, adapter, "暂时没有数据");
                    }

                    @Override
                    public void onError(TxException e) {
                        stations.clear();
                        adapter.notifyDataSetChanged();
                        ViewUtils.bindEmptyView(TriageStationActivity.this,
                                rv, adapter, e.getDetailMessage());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        srl.setRefreshing(false);
                        // Cleared in onFinish so that the next poll or refresh is accepted.
                        loading = false;
                        /**
                         * 重新添加通知
                         */
                        handler.removeMessages(0);
                        // The pending tick is removed just above, so at most one is queued. While
                        // paused, no tick is posted and onResume restarts polling with a direct
                        // load.
                        if (!paused) {
                            handler.sendEmptyMessageDelayed(0, 60000L);
                        }
                    }
                });
    }

    /**
     * Shared between the request callbacks and the lifecycle methods.
     */
    private boolean loading = false;
    private boolean paused = false;

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        // A return to the foreground loads at once instead of waiting for the next tick.
        loadStations(number);
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        // Removing the queued tick stops polling in the background; a request already in flight
        // still reaches onFinish, which sees paused and posts nothing.
        handler.removeMessages(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any queued tick so the handler does not call loadStations after the screen is
        // gone.
        handler.removeMessages(0);
    }
}
