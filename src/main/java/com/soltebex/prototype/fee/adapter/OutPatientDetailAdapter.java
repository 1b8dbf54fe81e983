/*
 * Shows a mixed list of OutPatientDetailEntity rows with two layouts chosen by item type. TYPE_FEE
 * rows show fields from FeeListBean, and TYPE_CF rows show fields from CfListBean. The constructor
 * registers both layouts, and convert hands each row to fillEntity, which casts the entity's data
 * to the bean matching its type.
 */
package com.soltebex.prototype.fee.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.fee.R;
import com.soltebex.prototype.fee.model.OutPatientDetailEntity;
import com.soltebex.txutils.network.model.OutPatientDetailBean;

import java.util.List;

/**
 * 门诊详情数据适配器
 */

public class OutPatientDetailAdapter extends BaseMultiItemQuickAdapter<OutPatientDetailEntity, BaseViewHolder> {
    /**
     * These are boxed, but addItemType and the comparison with the int item type in fillEntity
     * unbox them, so the values compare numerically.
     */
    public static final Integer TYPE_FEE = 0X00;
    public static final Integer TYPE_CF = 0X01;

    @Override
    protected void convert(BaseViewHolder helper, OutPatientDetailEntity item) {
        fillEntity(helper, item);

    }

    public OutPatientDetailAdapter(List<OutPatientDetailEntity> data) {
        super(data);
        addItemType(TYPE_FEE, R.layout.fee_item_outpatient_detail_fee);
        addItemType(TYPE_CF, R.layout.fee_item_outpatient_detail_cf);

    }

    protected void fillEntity(BaseViewHolder helper, OutPatientDetailEntity entity) {
        // An entity's type must match its data's class; for example, type 0 holding a CfListBean
        // fails the cast. A type other than 0 or 1 fills no fields here.
        if (entity.getItemType() == TYPE_FEE) {
//            收费项目
            OutPatientDetailBean.FeeListBean bean = (OutPatientDetailBean.FeeListBean) entity.getData();
            helper.setText(R.id.tv_name, bean.getDxmmc())
                    .setText(R.id.tv_price, bean.getXmje())
                    .setText(R.id.tv_date, bean.getSfrq())
                    .setText(R.id.tv_number, bean.getJssjh());
        }
        if (entity.getItemType() == TYPE_CF) {
//            处方
            OutPatientDetailBean.CfListBean bean = (OutPatientDetailBean.CfListBean) entity.getData();
            // Prescription rows set tv_name, tv_price and tv_number but no tv_date.
            helper.setText(R.id.tv_name, bean.getYpmc())
                    .setText(R.id.tv_price, bean.getYlsj())
                    .setText(R.id.tv_number, bean.getYpsl());
        }

    }


}
