/*
 * Renders each InHospitalRecord in fee_item_in_hospital_record. convert delegates to fillRecord,
 * which copies seven getter values into text views and adds a 住院号： prefix to the getBlh value.
 */
package com.soltebex.prototype.fee.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.fee.R;
import com.soltebex.txutils.network.model.InHospitalRecord;

import java.util.List;

/**
 * 住院记录适配器
 */

public class InHospitalRecordAdapter extends BaseQuickAdapter<InHospitalRecord, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, InHospitalRecord item) {
        fillRecord(helper, item);
    }

    public InHospitalRecordAdapter(@Nullable List<InHospitalRecord> data) {
        super(R.layout.fee_item_in_hospital_record, data);
    }

    /**
     * Being protected, this can be overridden by a subclass, and convert then uses the override.
     */
    protected void fillRecord(BaseViewHolder helper, InHospitalRecord entity) {
        helper.setText(R.id.tv_patient_name, entity.getHzxm())
                .setText(R.id.tv_number, "住院号：" + entity.getBlh())
                .setText(R.id.tv_result, entity.getCyzdmc())
                .setText(R.id.tv_doctor_name, entity.getDoctorName())
                .setText(R.id.tv_dept, entity.getBqmc())
                .setText(R.id.tv_time_in, entity.getRyrq())
                .setText(R.id.tv_time_out, entity.getCyrq());
    }
}
