/*
 * Renders each OutpatientRecordBean in fee_item_outpatient_record. convert delegates to fillBean,
 * which copies four getter values into the patient name, doctor name, department and time text
 * views.
 */
package com.soltebex.prototype.fee.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.fee.R;
import com.soltebex.txutils.network.model.OutpatientRecordBean;

import java.util.List;

/**
 * 门诊记录适配器
 */

public class OutpatientRecordAdapter extends BaseQuickAdapter<OutpatientRecordBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, OutpatientRecordBean item) {
        fillBean(helper, item);
    }

    public OutpatientRecordAdapter(@Nullable List<OutpatientRecordBean> data) {
        super(R.layout.fee_item_outpatient_record, data);

    }

    /**
     * A subclass can override this. Values are shown as given, with no prefix or formatting.
     */
    protected void fillBean(BaseViewHolder helper, OutpatientRecordBean bean) {
        helper.setText(R.id.tv_patient_name, bean.getHzxm())
                .setText(R.id.tv_doctor_name, bean.getYsmc())
                .setText(R.id.tv_dept, bean.getKsmc())
                .setText(R.id.tv_time, bean.getGhrq());
    }


}
