/*
 * Shows each department name as a label styled by the centered flag. Centered mode uses centered
 * 15sp text with 8dp horizontal and 5dp vertical padding. Otherwise the label is left-aligned 16sp
 * text with a trailing arrow and 15dp horizontal and 4dp vertical padding. The padding is
 * converted from dp to pixels on every bind.
 */
package com.soltebex.prototype.appointment.dept.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.appointment.R;
import com.soltebex.txutils.TxSdk;
import com.soltebex.txutils.network.model.DeptBean;
import com.soltebex.txutils.util.DensityUtils;

import java.util.List;

public class DeptNameAdapter extends BaseQuickAdapter<DeptBean.DeptsBean, BaseViewHolder> {
    private Context context = TxSdk.getInstance().getContext();
    /**
     * These 12dp and 4dp starting values are overwritten by both branches of bindView before they
     * are used.
     */
    private int paddingH = DensityUtils.dp2px(TxSdk.getInstance().getContext(), 12);
    private int paddingV = DensityUtils.dp2px(TxSdk.getInstance().getContext(), 4);
    /**
     * Set by the owning adapter before the grid is attached. Changing it later affects only rows
     * bound afterwards.
     */
    private boolean centered;

    public DeptNameAdapter(List<DeptBean.DeptsBean> depts) {
        super(R.layout.appointment_item_group_dept_name, depts);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeptBean.DeptsBean item) {
        bindView(helper, item);
    }

    protected void bindView(BaseViewHolder helper, DeptBean.DeptsBean deptInfo) {
        final TextView textView = helper.getView(R.id.tvDept);
        if (centered) {
            paddingH = DensityUtils.dp2px(TxSdk.getInstance().getContext(), 8);
            paddingV = DensityUtils.dp2px(TxSdk.getInstance().getContext(), 5);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_arrow_next);
            // setCompoundDrawables draws a drawable only within its bounds, so they are set here
            // to the drawable's minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
            paddingH = DensityUtils.dp2px(TxSdk.getInstance().getContext(), 15);
            paddingV = DensityUtils.dp2px(TxSdk.getInstance().getContext(), 4);
            textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
        // The same horizontal padding goes on both sides, and the same vertical padding on top and
        // bottom.
        textView.setPadding(paddingH, paddingV, paddingH, paddingV);
        helper.setText(R.id.tvDept, deptInfo.getDept_name());
    }

    public void setCentered(boolean centered) {
        this.centered = centered;
    }
}
