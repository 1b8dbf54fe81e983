/*
 * Shows the bookable time slots of one doctor's schedule and starts booking for a tapped slot. The
 * slot list, schedule and expert arrive in the arguments bundle, and initView unpacks them into
 * fields. The click handler reads sourceList at the adapter's position. A tap passes a login
 * check, then an identity check on the user's name and card number, then a remaining-count check
 * before the detail screen opens. showConfirmDialog and requestAppointment form a direct booking
 * path: choose a family member or fall back to the stored pid, confirm, call the booking API, then
 * broadcast a refresh and lower the slot's count locally.
 */
package com.soltebex.prototype.appointment.appoint.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.soltebex.prototype.appointment.R;
import com.soltebex.prototype.appointment.R2;
import com.soltebex.prototype.appointment.appoint.adapter.AppointSourceAdapter;
import com.soltebex.prototype.appointment.common.event.AppointmentRefreshEvent;
import com.soltebex.prototype.baselibrary.RouteNavigator;
import com.soltebex.prototype.baselibrary.base.BaseFragment;
import com.soltebex.prototype.baselibrary.db.FamilyDao;
import com.soltebex.prototype.baselibrary.util.ViewUtils;
import com.soltebex.prototype.baselibrary.view.ActionSheet;
import com.soltebex.prototype.baselibrary.view.listener.OnOptionSelectListener;
import com.soltebex.txutils.TxUserManager;
import com.soltebex.txutils.activity.recyclerview.DividerItemDecoration;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.network.api.AppointmentApi;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.ExpertBean;
import com.soltebex.txutils.network.model.FamilyBean;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.ScheduleBean;
import com.soltebex.txutils.network.model.SourceBean;
import com.soltebex.txutils.network.model.TxUser;
import com.soltebex.txutils.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SourceFragment extends BaseFragment {
    /**
     * Key of the expert in the arguments; public, unlike the slot and schedule keys.
     */
    public static final String EXPERT_DATE_KEY = "expert_date";
    private static final String SOURCE_KEY = "source";
    private static final String SCHEDULE_KEY = "schedule";
    @Nullable
    @BindView(R2.id.rcvSource)
    RecyclerView rcvSource;
    /**
     * Slot list read by the click handler by position; it must stay in the same order as the
     * adapter's items.
     */
    ArrayList<SourceBean> sourceList;
    AppointSourceAdapter adapter;
    /**
     * Schedule id as text for navigation and the booking API; empty when no arguments were given.
     */
    private String scheduleId;
    private ScheduleBean.DetailBean schedule;
    /**
     * Adapter position whose remaining count is lowered after a successful booking.
     */
    private int selectedPosition;
    private ActionSheet pickerDialog;
    private ExpertBean expert;

    /**
     * Packs the slots, schedule and expert into the arguments bundle. initView reads them back
     * under the same three keys, so a key changed here must change there too.
     */
    public static SourceFragment newInstance(ScheduleBean.DetailBean schedule, ArrayList<SourceBean>
            sources, ExpertBean expert) {
        SourceFragment fragment = new SourceFragment();
        Bundle args = new Bundle();
        args.putSerializable(SOURCE_KEY, sources);
        args.putParcelable(SCHEDULE_KEY, schedule);
        args.putParcelable(EXPERT_DATE_KEY, expert);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.appointment_fragment_source;
    }

    /**
     * Needs adapter and rcvSource from initView, so call it only after the view is set up.
     */
    public void showEmptyMessage(String text) {
        ViewUtils.bindEmptyView(getActivity(), rcvSource, adapter, text);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        // Without arguments the list starts empty and schedule and expert stay null; with
        // arguments, schedule must be present since its id is read at once.
        if (getArguments() != null) {
            sourceList = (ArrayList<SourceBean>) getArguments().getSerializable(SOURCE_KEY);
            schedule = getArguments().getParcelable(SCHEDULE_KEY);
            expert = getArguments().getParcelable(EXPERT_DATE_KEY);
            scheduleId = String.valueOf(schedule.getId());
        } else {
            sourceList = new ArrayList<>();
            scheduleId = "";
        }

        // Built over sourceList; the click handler indexes sourceList with the adapter's position,
        // so both must hold the same items in the same order.
        adapter = new AppointSourceAdapter(R.layout.appointment_item_source, sourceList);
        adapter.setOnItemClickListener(new BaseTxAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Checks run in order and each failure redirects and stops: not logged in goes to
                // login, and a missing name or card number goes to certification.
                if (!TxUserManager.isLogin()) {
                    showToast(getString(R.string.login_first));
                    RouteNavigator.openLoginNoStart();
                    return;
                }
                TxUser user = TxUserManager.getUser();
                if (TextUtils.isEmpty(user.getName()) || TextUtils.isEmpty(user.getCard_number())) {
                    RouteNavigator.openCertificate();
                    return;
                }
                SourceBean sourceBean = sourceList.get(position);
                // left_num is text; for example "3" opens the detail screen and "0" only shows a
                // toast. A non-numeric value makes parseInt throw NumberFormatException.
                if (Integer.parseInt(sourceBean.getLeft_num()) > 0) {
                    RouteNavigator.openAppointmentDetail(expert.getHospital_name(), scheduleId, schedule,
                            sourceBean);
                } else {
                    showToast("没有可预约号源!");
                }
            }
        });

        // Vertical linear list with a divider decoration between rows.
        rcvSource.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvSource.addItemDecoration(new DividerItemDecoration(getActivity()));
        rcvSource.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    /**
     * With family members stored locally, an ActionSheet picks one and a confirmation names them
     * before booking with their pid; with none, a plain confirmation books with the stored pid.
     */
    private void showConfirmDialog(SourceBean sourceBean) {
        final String startTime = sourceBean.getStart_time();
        final String endTime = sourceBean.getEnd_time();
        // Final so the listeners can read it; null and empty both take the no-family branch.
        final List<FamilyBean> familyList = FamilyDao.queryFamilies();
        if (familyList != null && familyList.size() > 0) {
            List<String> familyNameList = new ArrayList<>();
            // Names are added in list order so the sheet's selected position indexes familyList
            // directly.
            for (FamilyBean familyBean : familyList) {
                familyNameList.add(familyBean.getName());
            }
            pickerDialog = new ActionSheet(getActivity(),
                    familyNameList);
            pickerDialog.setOnOptionSelectListener(new OnOptionSelectListener() {
                @Override
                public void onOptionSelect(String selected, int position) {
                    final FamilyBean familyBean = familyList.get(position);
                    new AlertDialog.Builder(getActivity())
                            .setTitle("确认预约")
                            .setMessage("确定为" + familyBean.getName() + "预约：" + startTime + "-" + endTime +
                                    " " + schedule.getDept_name() + "的" + schedule.getDoctor_name()
                                    + "医生吗?")
                            .setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The member's numeric pid is sent as text.
                                    int pid = familyBean.getPid();
                                    requestAppointment(startTime, endTime, String.valueOf(pid));
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton(R.string.common_cancel, null)
                            .create()
                            .show();
                }
            });
            pickerDialog.show(getActivity());
        } else {
            new AlertDialog.Builder(getActivity())
                    .setTitle("确认预约")
                    .setMessage("确定预约：" + startTime + "-" + endTime + " " + schedule.getDept_name()
                            + "的" + schedule.getDoctor_name() + "医生吗?")
                    .setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // No member was chosen, so the pid comes from stored settings.
                            bookAppointment(startTime, endTime);
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton(R.string.common_cancel, null)
                    .create()
                    .show();

        }
    }

    private void bookAppointment(String startTime, String endTime) {
        String pid = "";
        // Reads the value kept under current_pid and casts it to String.
        pid = (String) SpUtils.get(getActivity(), "current_pid", pid);
        requestAppointment(startTime, endTime, pid);
    }

    /**
     * Sends schedule id, pid and slot times to the booking API; the callback is built with the
     * activity.
     */
    private void requestAppointment(String startTime, String endTime, String pid) {
        AppointmentApi.book(scheduleId, pid, startTime,
                endTime, new ApiCallback<HttpResult>(getActivity()) {
                    @Override
                    public void onSuccess(HttpResult response) {
                        showToast("预约成功");
                        // Notifies EventBus subscribers of AppointmentRefreshEvent so they can
                        // reload appointment data.
                        EventBus.getDefault().post(new AppointmentRefreshEvent());
                        SourceBean currentItem = adapter.getItem(selectedPosition);
                        String leftNumStr = currentItem.getLeft_num();
                        // Lowers the count in place, for example "5" becomes "4", then rebinds
                        // only that row instead of the whole list.
                        currentItem.setLeft_num(Integer.toString(Integer.parseInt(leftNumStr) - 1));
                        adapter.notifyItemChanged(selectedPosition);
                    }

                    @Override
                    public void onFailed(TxException e) {
                    }
                });
    }
}
