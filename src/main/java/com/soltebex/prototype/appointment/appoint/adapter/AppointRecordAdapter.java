/*
 * Lists booked appointments with department, patient, doctor and time, plus a status button that
 * can cancel an active booking. convert paints the row background from the highlight state, fills
 * the texts, and maps the register status to the button's label and enabled state. A tap goes
 * through a confirmation dialog to AppointmentApi.cancel. On success the item is marked cancelled
 * in place and the list is rebound.
 */
package com.soltebex.prototype.appointment.appoint.adapter;

import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.soltebex.prototype.appointment.R;
import com.soltebex.txutils.TxSdk;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.adapter.base.TxViewHolder;
import com.soltebex.txutils.network.api.AppointmentApi;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.AppointmentBean;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.ToastUtil;

import java.util.List;

/**
 * 在线预约记录适配器
 */
public class AppointRecordAdapter extends BaseTxAdapter<AppointmentBean.ResultBean> {

    /**
     * Off until setHighlight is called; together with highlightPosition it picks which row gets
     * the tinted background.
     */
    private boolean highlighted;
    private int highlightPosition;

    public AppointRecordAdapter(List<AppointmentBean.ResultBean> datas) {
        super(R.layout.appointment_item_appoint_record, datas);
        highlighted = false;
    }

    @Override
    protected void convert(TxViewHolder viewHolder, final AppointmentBean.ResultBean item) {
        // Every path sets a background, since a recycled row could otherwise keep the tint from an
        // earlier position.
        if (highlighted) {
            if (viewHolder.getPosition() == highlightPosition) {
                viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(TxSdk.getInstance()
                        .getContext(), R.color.appointment_followup_patient_note_light));
            } else {
                viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(TxSdk.getInstance()
                        .getContext(), R.color.white));
            }
        } else {
            viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(TxSdk.getInstance()
                    .getContext(), R.color.white));
        }
        viewHolder.setText(R.id.tvDept, item.getDept_name())
                .setText(R.id.tvPatient, item.getPatient_name())
                .setText(R.id.tvExpert, item.getDoctor_name())
                .setText(R.id.tvTime, item.getDate() + " " + item.getStart_time() + " - " + item.getEnd_time());
        // Status 1 shows an enabled cancel button, 0 a disabled cancelled label, and 2 a disabled
        // expired label. Any other value leaves whatever text and state the recycled view last
        // had.
        if (item.getRegister_status() == 1) {
            viewHolder.setText(R.id.tvState, "取消");
            viewHolder.getView(R.id.tvState).setEnabled(true);
        } else if (item.getRegister_status() == 0) {
            viewHolder.setText(R.id.tvState, "已取消");
            viewHolder.getView(R.id.tvState).setEnabled(false);
        } else if (item.getRegister_status() == 2) {
            viewHolder.setText(R.id.tvState, "已过期");
            viewHolder.getView(R.id.tvState).setEnabled(false);
        }
        // The listener is attached to every row, but a disabled status view does not deliver taps,
        // so only status 1 rows reach cancelAppointment.
        viewHolder.setOnClickListener(R.id.tvState, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelAppointment(item);
            }
        });
    }

    private void cancelAppointment(final AppointmentBean.ResultBean bean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("确定取消本次预约吗?")
                .setNegativeButton(R.string.common_cancel, null)
                .setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The dialog is dismissed before the request, so the result is reported
                        // only by toast.
                        AppointmentApi.cancel(bean.getRegister_id(), new ApiCallback<HttpResult>() {
                            @Override
                            public void onSuccess(HttpResult model) {
                                ToastUtil.show("取消成功");
                                // Setting the bean's status to 0 locally and rebinding switches
                                // the row to the disabled cancelled label without reloading the
                                // list.
                                bean.setRegister_status(0);
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onFailed(TxException e) {
                                ToastUtil.show("取消失败");
                            }
                        });
                    }
                }).create().show();
    }

    /**
     * Only stores the values; the list changes at the next bind, so call notifyDataSetChanged
     * afterwards to repaint at once.
     */
    public void setHighlight(boolean highlight, int position) {
        highlighted = highlight;
        highlightPosition = position;
    }
}
