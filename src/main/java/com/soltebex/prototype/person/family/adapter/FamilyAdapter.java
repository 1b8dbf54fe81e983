/*
 * Binds each FamilyBean to a person_item_family row: the name, the masked ID number and phone, and
 * a gender icon.
 */
package com.soltebex.prototype.person.family.adapter;

import android.text.TextUtils;

import com.soltebex.prototype.baselibrary.util.PhoneValidator;
import com.soltebex.prototype.person.R;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.adapter.base.TxViewHolder;
import com.soltebex.txutils.network.model.FamilyBean;

import java.util.List;

public class FamilyAdapter extends BaseTxAdapter<FamilyBean> {
    public FamilyAdapter(List<FamilyBean> data) {
        super(R.layout.person_item_family, data);
    }

    @Override
    protected void convert(TxViewHolder helper, FamilyBean item) {
        // An empty ID number or phone shows "- -" in place of a masked value.
        helper.setText(R.id.tvName, item.getName())
                .setText(R.id.tvIdNum, TextUtils.isEmpty(item.getCard_number()) ? "- -" : PhoneValidator.getInstance().maskIdNum(item.getCard_number()))
                .setText(R.id.tvPhone, TextUtils.isEmpty(item.getPhone()) ? "- -" : PhoneValidator.getInstance().maskPhone(item.getPhone()));
        // Gender 1 gets the male icon and 0 gets the female icon; any other value leaves whatever
        // image the row already holds.
        if (item.getGender() == 1) {
            helper.setImageResource(R.id.ivGender, R.drawable.person_ic_male);
        } else if (item.getGender() == 0) {
            helper.setImageResource(R.id.ivGender, R.drawable.person_ic_female);
        }
    }
}
