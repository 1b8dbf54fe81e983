/*
 * A list adapter that fills each appointment_item_expert row from a DoctorBean. The row gets an
 * avatar, a name and a title that is hidden when empty. Only the first position shows the
 * view_expert view. Taps on each row's tvAppoint are registered as child clicks for the adapter's
 * listener.
 */
package com.soltebex.prototype.appointment.expert.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.appointment.R;
import com.soltebex.txutils.ImageConfigManager;
import com.soltebex.txutils.network.model.DoctorBean;

import java.util.List;

public class ExpertAdapter extends BaseQuickAdapter<DoctorBean, BaseViewHolder> {


    public ExpertAdapter(List<DoctorBean> expertList) {
        super(R.layout.appointment_item_expert, expertList);
    }

    @Override
    protected void convert(BaseViewHolder holder, DoctorBean entity) {
        bindDoctor(holder, entity);
    }

    protected void bindDoctor(BaseViewHolder holder, DoctorBean doctorBean) {
        // Visibility is set in both branches because recycled rows keep their previous state; only
        // adapter position 0 shows view_expert.
        if (holder.getAdapterPosition() == 0) {
            holder.setVisible(R.id.view_expert, true);
        } else {
            holder.setVisible(R.id.view_expert, false);
        }

        ImageConfigManager.getInstance().display(mContext, doctorBean.getAvatar(), (ImageView) holder.getView(R.id.ivAvatar));
        holder.setText(R.id.tvName, doctorBean.getName());
        // An empty or null title hides tvTitle, and the else branch makes it visible again for
        // recycled rows.
        if (TextUtils.isEmpty(doctorBean.getTitle())) {
            holder.setVisible(R.id.tvTitle, false);
        } else {
            holder.setVisible(R.id.tvTitle, true);
            holder.setText(R.id.tvTitle, doctorBean.getTitle());
        }
        // addOnClickListener sends taps on tvAppoint to the adapter's item child click listener
        // rather than the row click.
        holder.addOnClickListener(R.id.tvAppoint);
    }
}
