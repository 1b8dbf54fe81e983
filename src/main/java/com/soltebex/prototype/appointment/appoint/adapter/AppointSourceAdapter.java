/*
 * Lists time slots with their total and remaining counts, marking the first row and enabling
 * booking only while places remain.
 */
package com.soltebex.prototype.appointment.appoint.adapter;

import com.soltebex.prototype.appointment.R;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.adapter.base.TxViewHolder;
import com.soltebex.txutils.network.model.SourceBean;

import java.util.List;

public class AppointSourceAdapter extends BaseTxAdapter<SourceBean> {

    /**
     * The row layout is chosen by the caller and must contain every id used in convert.
     */
    public AppointSourceAdapter(int layoutResId, List<SourceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(TxViewHolder h, SourceBean bean) {
        if (h.getPosition() == 0) {
            h.setVisible(R.id.view_appoint_source, true);
        } else {
            h.setVisible(R.id.view_appoint_source, false);
        }
        // getLeft_num must hold an integer string, since parseInt throws otherwise; a count of 0
        // or below disables the button.
        if (Integer.parseInt(bean.getLeft_num()) > 0) {
            h.getView(R.id.tvAppoint).setEnabled(true);
        } else {
            h.getView(R.id.tvAppoint).setEnabled(false);
        }
        // For example, a start of 08:00 and an end of 08:30 give 时间：08:00-08:30.
        h.setText(R.id.tvTime, "时间：".concat(bean.getStart_time()).concat("-")
                .concat(bean.getEnd_time()))
                .setText(R.id.tvAmount, bean.getTotal_num())
                .setText(R.id.tvLeftNum, bean.getLeft_num());
    }
}
