/*
 * Renders each family member with a name, or the phone if the name is empty, and a line saying how
 * many cards they hold.
 */
package com.soltebex.prototype.person.card.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.soltebex.prototype.person.R;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.adapter.base.TxViewHolder;
import com.soltebex.txutils.network.model.FamilyBean;

import java.util.List;

/**
 * Desc: 持卡人
 */

public class FamilyAdapter extends BaseTxAdapter<FamilyBean> {

    public FamilyAdapter(List<FamilyBean> data) {
        super(R.layout.person_item_card_holder, data);
    }

    @Override
    protected void convert(TxViewHolder viewHolder, FamilyBean familyBean) {
        // Name wins; when both name and phone are empty the row shows an empty string.
        viewHolder.setText(R.id.tv_holder, TextUtils.isEmpty(familyBean.getName()) ? (TextUtils.isEmpty(familyBean.getPhone()) ? "" : familyBean.getPhone()) : familyBean.getName());
        if (familyBean.getCard_count() == 0) {
            viewHolder.setText(R.id.tv_card_desc, "暂未绑定就诊卡");
        } else {
            String count = String.valueOf(familyBean.getCard_count());
            SpannableString text = new SpannableString("已绑定" + count + "张就诊卡");
            // The span starts after the three-character prefix 已绑定 and covers the digits plus one
            // more character; for a count of 12 it spans indices 3 to 6, coloring 12张.
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#238ceb")), 3, 3 + count.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) viewHolder.getView(R.id.tv_card_desc)).setText(text);

        }
        // Only the first row shows view_card_holder; every other row hides it, so reused holders
        // are reset.
        if (viewHolder.getPosition() == 0) {
            viewHolder.setVisible(R.id.view_card_holder, true);
        } else {
            viewHolder.setVisible(R.id.view_card_holder, false);
        }
    }

}
