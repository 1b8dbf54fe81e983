/*
 * Lists the doctors the user keeps as favorites, inside a base list screen that drives loading
 * through requestData and parseData. Tapping a row opens the doctor's detail page, and the appoint
 * button builds an ExpertBean for the schedule screen. A long press asks for confirmation, then
 * calls the API and removes the row on success. The screen registers on the event bus before
 * creation and reloads the whole list when an AttentionChangedEvent arrives.
 */
package com.soltebex.prototype.appointment.expert.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mzule.activityrouter.annotation.Router;
import com.soltebex.prototype.appointment.R;
import com.soltebex.prototype.appointment.appoint.activity.ScheduleActivity;
import com.soltebex.prototype.appointment.common.event.AttentionChangedEvent;
import com.soltebex.prototype.appointment.expert.adapter.ExpertAdapter;
import com.soltebex.prototype.login.base.BaseCertListTitleActivity;
import com.soltebex.txutils.network.api.ExpertApi;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.callback.DataCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.DoctorBean;
import com.soltebex.txutils.network.model.ExpertBean;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Router("doctor/my")
public class MyDoctorsActivity extends BaseCertListTitleActivity<DoctorBean, List<DoctorBean>> implements BaseQuickAdapter.OnItemChildClickListener {

    @Override
    protected String getTitleText() {
        return getString(R.string.appointment_title_mydoctors);
    }

    @Override
    protected void preCreate(Bundle savedInstanceState) {
        // Both the event-bus registration and the certificate-check flag are set before the base
        // class's preCreate runs.
        registerEventBus();
        setCheckCert(false);
        super.preCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        // Keeps the base list layout unchanged.
        return super.getLayoutId();
    }

    @Override
    protected void requestData(DataCallback<List<DoctorBean>> dataCallback) {
        // The base supplies the callback, and the loaded list reaches parseData.
        ExpertApi.loadAllDoctors(dataCallback);
    }

    @Override
    protected List<DoctorBean> parseData(List<DoctorBean> list) {
        // The API list is used as-is, with no filtering or mapping.
        return list;
    }

    /**
     * Returns the list adapter. It registers this screen for child clicks,
     * such as the appoint button.
     */
    @Override
    protected BaseQuickAdapter<DoctorBean, BaseViewHolder> createAdapter() {
        ExpertAdapter expertAdapter = new ExpertAdapter(items);
        expertAdapter.setOnItemChildClickListener(this);
        return expertAdapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the detail page for the tapped doctor's expert id, taken from the base's items
        // list.
        ExpertDetailActivity.start(this, items.get(position).getExpert_id());
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The unfavorite call uses the row's id, not its expert id, turned into a string by
        // concatenation.
        showUnfavoriteDialog(position, items.get(position).getId() + "");
        // Consumed, so releasing the long press does not also click the row (and open its page).
        return true;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        DoctorBean doctorBean = (DoctorBean) adapter.getData().get(position);
        switch (view.getId()) {
            // Only the appoint button is handled; clicks on other child views do nothing.
            case R.id.tvAppoint:
                // Only avatar, name, title and expert_id are copied into the ExpertBean handed to
                // the schedule screen.
                ExpertBean expertBean = new ExpertBean();
                DoctorBean doctor = items.get(position);
                expertBean.setAvatar(doctor.getAvatar());
                expertBean.setName(doctor.getName());
                expertBean.setTitle(doctor.getTitle());
                expertBean.setExpert_id(doctor.getExpert_id());
                ScheduleActivity.start(this, "", expertBean);
                break;
        }
    }

    /**
     * position and id are final so the confirm listener can use them; the cancel button has no
     * listener and only closes the dialog.
     */
    private void showUnfavoriteDialog(final int position, final String id) {
        new AlertDialog.Builder(this).setMessage("确定不再收藏该医生么?").setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                unfavorite(position, id);
            }
        }).setNegativeButton(R.string.common_cancel, null).create().show();
    }

    /**
     * 取消收藏
     */
    private void unfavorite(final int position, String id) {
        // On success the row at the position captured when the dialog opened is removed. A failure
        // leaves the row in place and shows a message.
        ExpertApi.loadExpertStatus(id, new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult data) {
                showToast("取消收藏成功");
                adapter.remove(position);
            }

            @Override
            public void onFailed(TxException ex) {
                showToast("取消收藏失败");
            }
        });
    }

    /**
     * An AttentionChangedEvent (a follow changed on the doctor page) is handled on the main thread
     * and reloads the whole list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshExpertList(AttentionChangedEvent refreshExpertEvent) {
        // loadData, from the base class, fetches the list again through requestData.
        loadData();
    }
}
