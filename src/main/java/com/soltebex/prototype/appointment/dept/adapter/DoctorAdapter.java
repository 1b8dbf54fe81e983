/*
 * Binds each expert to a row with a name, a title and an avatar loaded through ImageConfigManager.
 * The title is blank when it is empty or when it equals the literal shown.
 */
package com.soltebex.prototype.appointment.dept.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.soltebex.prototype.appointment.R;
import com.soltebex.txutils.ImageConfigManager;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.adapter.base.TxViewHolder;
import com.soltebex.txutils.imageloader.config.ImageOptionsBuilder;
import com.soltebex.txutils.network.model.DeptDetailBean;

import java.util.List;

public class DoctorAdapter extends BaseTxAdapter<DeptDetailBean.ExpertsBean> {
    public DoctorAdapter(List<DeptDetailBean.ExpertsBean> doctors) {
        super(R.layout.appointment_item_doctor, doctors);
    }

    @Override
    protected void convert(TxViewHolder holder, DeptDetailBean.ExpertsBean doctor) {
        holder.setText(R.id.tvName, doctor.getName());
        // An empty title leaves the field blank. The literal "无" is shown as blank.
        if (!TextUtils.isEmpty(doctor.getTitle())) {
            holder.setText(R.id.tvTitle, doctor.getTitle().equals("无") ? "" : doctor.getTitle());
        } else {
            holder.setText(R.id.tvTitle, "");
        }
        ImageView imageView = (ImageView) holder.getView(R.id.ivAvatar);

        // A new options object is built on every bind, pointing the avatar URL at this row's image
        // view with the default settings.
        ImageConfigManager.getInstance().loadImage(mContext, new ImageOptionsBuilder()
                .url(doctor.getAvatar())
                .imageView(imageView)
                .defaults()
                .build());
    }
}
