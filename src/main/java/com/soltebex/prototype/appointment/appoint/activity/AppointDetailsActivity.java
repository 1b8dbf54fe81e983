/*
 * Shows one appointment slot for review and books it for a chosen family member. initData decodes
 * the schedule and time source from JSON string extras, and initListener fills the labels from
 * them and loads the family list. familyMembers and userNames are filled together in the same
 * order, so a picker position indexes both, and patientId tracks the currently chosen member.
 * Tapping confirm opens a second confirmation dialog before bookAppointment sends the request.
 */
package com.soltebex.prototype.appointment.appoint.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;
import com.soltebex.prototype.appointment.R;
import com.soltebex.prototype.appointment.common.event.AppointmentRefreshEvent;
import com.soltebex.prototype.baselibrary.base.BaseTitleActivity;
import com.soltebex.prototype.baselibrary.view.ActionSheet;
import com.soltebex.prototype.baselibrary.view.listener.OnOptionSelectListener;
import com.soltebex.txutils.network.api.AppointmentApi;
import com.soltebex.txutils.network.api.FamilyApi;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.FamilyBean;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.ScheduleBean;
import com.soltebex.txutils.network.model.SourceBean;
import com.soltebex.txutils.util.JsonUtils;
import com.soltebex.txutils_ui.dialog.alert.TxAlertDialogBuilder;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

@Router(value = "appointment_detail", stringParams = {"hospital_name", "schedule_id", "source", "schedule"})
public class AppointDetailsActivity extends BaseTitleActivity {

    @BindView(R.id.appointment_sectiond_user)
    TextView user;
    @BindView(R.id.appointment_sectiond_hospital)
    TextView hospital;
    @BindView(R.id.appointment_sectiond_doctor)
    TextView doctor;
    @BindView(R.id.appointment_sectiond_dept)
    TextView dept;
    @BindView(R.id.appointment_sectiond_date)
    TextView date;
    @BindView(R.id.appointment_sectiond_pay)
    TextView pay;
    private ScheduleBean.DetailBean scheduleDetail;
    private String scheduleId;
    private SourceBean source;
    private List<FamilyBean> familyMembers = new ArrayList<>();
    // Parallel to familyMembers: entry i is the name of familyMembers entry i.
    List<String> userNames = new ArrayList<>();
    private ActionSheet userDialog;
    private String hospitalName;
    public static final String KEY_TAG = "key";
    public static final String DETAILS_TAG = "details";
    // Stays 0 until the family list preselects a member or the picker sets one, and is sent as a
    // decimal string.
    private  int patientId;

    @Override
    protected String getTitleText() {
        return getString(R.string.appointment_section_details);
    }

    @Override
    public int getLayoutId() {
        return R.layout.appointment_activity_apoointment_details;
    }

    @Override
    public void initData() {
        // All four extras are strings; source and schedule carry JSON that is decoded into their
        // beans.
        scheduleId = getIntent().getStringExtra("schedule_id");
        source = JsonUtils.fromJson(getIntent().getStringExtra("source"), SourceBean.class);
        scheduleDetail = JsonUtils.fromJson(getIntent().getStringExtra("schedule"), ScheduleBean.DetailBean.class);
        hospitalName = getIntent().getStringExtra("hospital_name");
    }

    @Override
    public void initListener() {
        // The date line needs both beans, while hospital, doctor, department and fee need only the
        // schedule detail.
        if (scheduleDetail != null) {
            hospital.setText(scheduleDetail.getBranch_name());
            doctor.setText(scheduleDetail.getDoctor_name());
            dept.setText(scheduleDetail.getDept_name());
            if (source != null) {
                date.setText(scheduleDetail.getDate() + " " + source.getStart_time() + "-" + source
                        .getEnd_time());
            }
            // The fee is shown after a yen sign, as the bean returns it.
            pay.setText("¥ " + scheduleDetail.getRegistry_fee());
        }
        call = FamilyApi.loadFamilies(new ApiCallback<HttpResult<List<FamilyBean>>>(this) {
            @Override
            public void onSuccess(HttpResult<List<FamilyBean>> model) {
                if (model.getData() != null) {
                    familyMembers.addAll(model.getData());
                    // Every member is added to the picker names. A member whose getMyself() is 0
                    // becomes the default patient, and if several match, the last one wins.
                    for (int i = 0; i < familyMembers.size(); i++) {
                        userNames.add(familyMembers.get(i).getName());
                        if (familyMembers.get(i).getMyself() == 0) {
                            user.setText(familyMembers.get(i).getName());
                            patientId = familyMembers.get(i).getPid();
                        }
                    }
                }
            }

            @Override
            public void onFailed(TxException e) {

            }
        });
    }

    @OnClick({R.id.appointment_sectiond_userlay, R.id.appointment_sectiond_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.appointment_sectiond_userlay:
                showUserPicker();
                break;
            case R.id.appointment_sectiond_confirm:
                // Booking is offered only after at least one family member has loaded and a time
                // source exists; otherwise the tap is ignored.
                if (userNames.size() > 0 && source != null) {
                    new TxAlertDialogBuilder(AppointDetailsActivity.this)
                            .setTitle("消息提示")
                            .setMessage("请核对预约信息,确认预约?")
                            .setMessageColor(R.color.primary_text_color)
                            .setPositiveButtonColor(R.color.base_colorPrimary)
                            .setNegativeButtonColor(R.color.base_colorPrimary)
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // patientId is read when the button is pressed, so a choice
                                    // made through the picker before that point is used.
                                    bookAppointment(scheduleId, source.getStart_time(), source
                                            .getEnd_time(), patientId + "");
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton(R.string.common_cancel, new DialogInterface
                                    .OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                }
                break;
        }
    }


    // Each tap builds a fresh sheet over the current names. The selected position indexes
    // familyMembers, which matches because both lists were filled in one loop.
    private void showUserPicker() {
        userDialog = new ActionSheet(AppointDetailsActivity.this,
                userNames);
        userDialog.setTitle("选择就诊人");
        userDialog.setOnOptionSelectListener(new OnOptionSelectListener() {
            @Override
            public void onOptionSelect(String id, int position) {
                FamilyBean bean = familyMembers.get(position);
                patientId = bean.getPid();
                user.setText(bean.getName());
            }
        });
        userDialog.show(AppointDetailsActivity.this);
    }

    // Posts a refresh event, then sends the booking, with the inherited call field holding the
    // request. Success shows a toast, posts a second refresh event and closes the screen. Failure
    // shows the error's detail message and keeps the screen open for another try.
    private void bookAppointment(String scheduleId, String sourceId, String patientName, String
            patientId) {
        EventBus.getDefault().post(new AppointmentRefreshEvent());
        call = AppointmentApi.book(scheduleId, patientId, sourceId, patientName, new
                ApiCallback<HttpResult>(this) {
            @Override
            public void onSuccess(HttpResult model) {
                showToast("预约成功");
                EventBus.getDefault().post(new AppointmentRefreshEvent());
                finish();
            }

            @Override
            public void onFailed(TxException e) {
                showToast(e.getDetailMessage());
            }
        });
    }
}
