/*
 * Binds each inpatient fee detail record to one row of the fee_item_cost layout, filling six text
 * views from the record's getters.
 */
package com.soltebex.prototype.fee.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.fee.R;
import com.soltebex.txutils.network.model.InHospitalDetail;

import java.util.List;

/**
 * 住院费用明细适配器：名称、规格、单位、单价、数量、金额
 */
public class FeeInHospitalDetailAdapter extends BaseQuickAdapter<InHospitalDetail.Detail, BaseViewHolder> {

    public FeeInHospitalDetailAdapter(List<InHospitalDetail.Detail> data) {
        super(R.layout.fee_item_cost, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InHospitalDetail.Detail item) {
        // Values go to tvProject, tvType, tvUnit, tvPrice, tvNum and tvCost in the order the
        // getters are listed, with no formatting.
        helper.setText(R.id.tvProject, item.getYpmc())
                .setText(R.id.tvType, item.getYpgg())
                .setText(R.id.tvUnit, item.getYpdw())
                .setText(R.id.tvPrice, item.getYpdj())
                .setText(R.id.tvNum, item.getYpsl())
                .setText(R.id.tvCost, item.getZje());
    }
}
