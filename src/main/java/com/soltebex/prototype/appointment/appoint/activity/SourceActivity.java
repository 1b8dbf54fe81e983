/*
 * Shows the bookable slots ("sources") of one schedule entry in two tabs: the first holds only
 * slots with places left, the second holds every slot. start packs the schedule detail, date,
 * expert and type into the Intent, and initData reads them back. initData then builds one
 * SourceFragment per tab from lists this activity owns and calls loadSources. loadSources clears
 * and refills those same list instances. It runs again whenever an AppointmentRefreshEvent reaches
 * this activity on the main thread, which works because getLayoutId registers it with the event
 * bus.
 */
package com.soltebex.prototype.appointment.appoint.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.appointment.R;
import com.soltebex.prototype.appointment.appoint.fragment.SourceFragment;
import com.soltebex.prototype.appointment.common.event.AppointmentRefreshEvent;
import com.soltebex.prototype.baselibrary.base.BaseTitleActivity;
import com.soltebex.txutils.network.api.AppointmentApi;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.ExpertBean;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.ScheduleBean;
import com.soltebex.txutils.network.model.SourceBean;
import com.soltebex.txutils.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:号源
 */

public class SourceActivity extends BaseTitleActivity {
    /**
     * Intent extra keys written by start and read back by initData; each pair must use the same
     * key or the extra reads back as null.
     */
    public static final String KEY_SCHEDULE = "schedule";
    public static final String KEY_SCHEDULE_DATE = "schedule_date";
    public static final String KEY_EXPERT_DATE = "expert_date";
    public static final String KEY_TYPE = "type";

    private String scheduleId;
    private String scheduleDate;
    private String type;
    private ScheduleBean.DetailBean schedule;
    private ExpertBean expert;
    private SourceFragment availableFragment;
    private SourceFragment allFragment;
    @Nullable
    @BindView(R.id.tlSource)
    SlidingTabLayout tlSource;
    @BindView(R.id.vpSource)
    ViewPager vpSource;
    /**
     * Index-aligned with tabTitles: position 0 is the available tab and position 1 the all tab, in
     * the order initData adds them.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    String[] tabTitles = new String[]{"可预约号源", "所有号源"};
    /**
     * Passed to SourceFragment.newInstance in initData; loadSources clears and refills these same
     * instances instead of assigning new lists.
     */
    ArrayList<SourceBean> availableSources = new ArrayList<>();
    ArrayList<SourceBean> allSources = new ArrayList<>();

    /**
     * The Parcelable cast selects the Parcelable overload of putExtra, matching getParcelableExtra
     * in initData; if ExpertBean is not Parcelable the cast throws ClassCastException.
     */
    public static void start(Context context, ScheduleBean.DetailBean detail,
                             String date, ExpertBean expert, String type) {
        Intent intent = new Intent(context, SourceActivity.class);
        intent.putExtra(KEY_SCHEDULE, detail);
        intent.putExtra(KEY_SCHEDULE_DATE, date);
        intent.putExtra(KEY_EXPERT_DATE, (Parcelable) expert);
        intent.putExtra(KEY_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        // The screen title is the date string that was passed to start.
        return scheduleDate;
    }

    @Override
    public int getLayoutId() {
        // Registers with the event bus as a side effect of supplying the layout, so onOrderSuccess
        // can receive refresh events.
        registerEventBus();
        return R.layout.appointment_activity_source;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        schedule = getIntent().getParcelableExtra(KEY_SCHEDULE);
        expert = getIntent().getParcelableExtra(KEY_EXPERT_DATE);
        scheduleDate = getIntent().getStringExtra(KEY_SCHEDULE_DATE);
        type = getIntent().getStringExtra(KEY_TYPE);
        // A missing KEY_SCHEDULE extra leaves schedule null and this line throws
        // NullPointerException; the id is kept as a string for the sources request.
        scheduleId = String.valueOf(schedule.getId());
        // The layout must contain tlSource: the binding looks it up as optional, but these calls
        // dereference it directly. The selected text and the indicator use the same color.
        tlSource.setTextSelectColor(Color.parseColor("#238ceb"));
        tlSource.setIndicatorColor(Color.parseColor("#238ceb"));
        // Converts 200 dp to pixels for the current screen density.
        tlSource.setIndicatorWidth(DensityUtils.dp2px(this, 200.0F));
        tlSource.setIndicatorHeight(1.5f);
        // Clearing first keeps exactly two fragments even if initData runs more than once.
        fragments.clear();
        availableFragment = SourceFragment.newInstance(schedule, availableSources, expert);
        allFragment = SourceFragment.newInstance(schedule, allSources, expert);
        fragments.add(availableFragment);
        fragments.add(allFragment);
        // The titles and the fragment list are passed in matching order, so each tab title labels
        // the fragment at the same index.
        tlSource.setViewPager(vpSource, tabTitles, this, fragments);

        tlSource.setVisibility(View.VISIBLE);

        // Both fragments start with empty lists; the request fills them.
        loadSources();
    }

    /**
     * Fetches the sources for this schedule and splits them into the two tabs. A source counts as
     * available when left_num parses above zero, so left_num values "0" and "3" put only the
     * second source in the available tab. left_num must be a numeric string, or Integer.parseInt
     * throws NumberFormatException. Both fragments redraw on success (the no-data text for an
     * empty tab) and show the error detail on failure.
     */
    public void loadSources() {
        // The request is filtered by the schedule id and the type extra, and the returned handle
        // is kept in call.
        call = AppointmentApi.getSources(this.scheduleId, type, new ApiCallback<HttpResult<List<SourceBean>>>(this) {

            @Override
            public void onSuccess(HttpResult<List<SourceBean>> result) {
                // The available list is rebuilt from scratch, so a slot whose count has dropped to
                // zero leaves the first tab on the next reload.
                availableSources.clear();
                // getData must return a non-null list, or the loop below throws
                // NullPointerException.
                List<SourceBean> all = result.getData();
                for (SourceBean source : all) {
                    if (Integer.parseInt(source.getLeft_num()) > 0) {
                        availableSources.add(source);
                    }
                }
                allSources.clear();
                // allSources receives every slot from the same response, including those with zero
                // places left.
                allSources.addAll(all);
                // Also called on success, so that a tab left with no rows shows the no-data text.
                availableFragment.showEmptyMessage(getString(R.string.common_no_data));
                allFragment.showEmptyMessage(getString(R.string.common_no_data));
            }

            @Override
            public void onFailed(TxException e) {
                // On failure both lists keep their previous contents, and only the message
                // changes.
                availableFragment.showEmptyMessage(e.getDetailMessage());
                allFragment.showEmptyMessage(e.getDetailMessage());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderSuccess(AppointmentRefreshEvent order) {
        loadSources();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds tlSource and vpSource through SourceActivity_ViewBinding once super.onCreate has
        // returned.
        ButterKnife.bind(this);
    }
}
