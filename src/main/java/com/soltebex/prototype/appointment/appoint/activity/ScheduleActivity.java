/*
 * Shows one schedule owner's header and a day-by-day list of morning and afternoon availability,
 * and opens SourceActivity for a tapped half-day. initView reads an expert or normal extra, fills
 * the header, takes targetId from that extra and wires the adapter over the schedules list.
 * initData then fetches schedules for targetId and refills that same list. Because targetId is set
 * only in initView, initData must run after it.
 */
package com.soltebex.prototype.appointment.appoint.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mzule.activityrouter.annotation.Router;
import com.soltebex.prototype.appointment.R;
import com.soltebex.prototype.appointment.R2;
import com.soltebex.prototype.appointment.dept.adapter.ScheduleAdapter;
import com.soltebex.prototype.baselibrary.base.BaseTitleActivity;
import com.soltebex.txutils.ImageConfigManager;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.imageloader.config.ImageOptionsBuilder;
import com.soltebex.txutils.network.api.ScheduleApi;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.ExpertBean;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.NormalBean;
import com.soltebex.txutils.network.model.ScheduleBean;
import com.soltebex.txutils.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Router("schedule")
public class ScheduleActivity extends BaseTitleActivity {
    /**
     * Extra key read by getTitleText and written by start.
     */
    private static final String TITLE_KEY = "title";
    private static final String NORMAL_KEY = "normal";

    @BindView(R2.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R2.id.tvName)
    TextView tvName;
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.rcvSchedule)
    RecyclerView rcvSchedule;
    private ScheduleAdapter adapter;

    private List<ScheduleBean> schedules = new ArrayList<>();
    /**
     * If both extras are present, normal is handled second, so its dept id overwrites targetId and
     * its name overwrites the expert's.
     */
    private ExpertBean expert;
    private NormalBean normal;
    /**
     * Null when neither extra is present, and it is then passed to getSchedules as it is.
     */
    private String targetId;

    @Override
    public int getLayoutId() {
        return R.layout.appointment_activity_schedule;
    }

    @Override
    public void initView() {
        this.expert = (ExpertBean) getIntent().getSerializableExtra("expert");
        this.normal = (NormalBean) getIntent().getSerializableExtra(NORMAL_KEY);
        if (expert != null) {
            targetId = expert.getExpert_id();
            ImageConfigManager.getInstance().loadImage(this, new ImageOptionsBuilder()
                    .url(expert.getAvatar())
                    .placeholder(R.drawable.ic_avatar_default)
                    .imageView(ivAvatar)
                    .circle()
                    .build());
            // Blank values or the literal 无 become empty, and the two parts are then joined with
            // two spaces; for example, title A with teach title 无 gives "A  ".
            String placeC=expert.getTitle();
            if (TextUtils.isEmpty(placeC)||placeC.equals("无")){
                placeC="";
            }
            String titleC=expert.getTeach_title();
            if (TextUtils.isEmpty(titleC)||titleC.equals("无")){
                titleC="";
            }
            String titles=placeC+"  "+titleC;
            tvName.setText(expert.getName());
            tvTitle.setText(titles);
        }
        if (normal != null) {
            targetId = normal.getDept_id();
            // Normal entries get a fixed head image and the dept name, and the title line is
            // hidden.
            ivAvatar.setImageResource(R.drawable.ic_normal_head);
            tvName.setText(normal.getDept_name());
            tvTitle.setVisibility(View.GONE);
        }
        rcvSchedule.setLayoutManager(new LinearLayoutManager(this));
        // schedules is handed to the adapter here; initData mutates this same list and calls
        // notifyDataSetChanged instead of building a new adapter.
        adapter = new ScheduleAdapter(R.layout.appointment_item_schedule, schedules);
        // A tap on the am or pm block opens that half-day's time slots (type 1 am, 2 pm) only when
        // it has entries. Empty lists are ignored.
        adapter.setOnItemChildClickListener(new BaseTxAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseTxAdapter adapter, View view, int position) {
                ScheduleBean bean = ScheduleActivity.this.adapter.getItem(position);
                int id = view.getId();
                if (id == R.id.llAm) {
                    // Only the first entry of the half-day list and its date are passed on, along
                    // with expert, which is null when the screen was opened for a normal schedule.
                    if (bean.getAm().size() > 0) SourceActivity.start(ScheduleActivity.this,
                            bean.getAm().get(0), bean.getAm().get(0).getDate(), expert, "1");
                } else if (id == R.id.llPm) {
                    if (bean.getPm().size() > 0) SourceActivity.start(ScheduleActivity.this,
                            bean.getPm().get(0), bean.getPm().get(0).getDate(), expert, "2");
                }
            }
        });
        rcvSchedule.setAdapter(adapter);
    }

    @Override
    public void initData() {
        call = ScheduleApi.getSchedules(targetId, new ApiCallback<HttpResult<List<ScheduleBean>>>(false) {
            @Override
            public void onFailed(TxException e) {
                // Every failure shows the same fixed toast and leaves the current list unchanged.
                ToastUtil.show("暂时没有数据");
            }

            @Override
            public void onSuccess(HttpResult<List<ScheduleBean>> result) {
                // Clearing first keeps a repeated load from appending duplicates.
                schedules.clear();
                schedules.addAll(result.getData());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected String getTitleText() {
        // An empty or missing title extra falls back to the default schedule title.
        return TextUtils.isEmpty(getStringParam(TITLE_KEY)) ? getString(R.string.appointment_title_expert_schedule) : getStringParam(TITLE_KEY);
    }

    /**
     * Supplies only the title and expert extras, so screens opened through it take the expert
     * branch of initView.
     */
    public static void start(Context context, String title, ExpertBean expertBean) {
        context.startActivity(new Intent(context, ScheduleActivity.class).putExtra(TITLE_KEY, title)
                .putExtra("expert", (Serializable) expertBean));
    }

}
