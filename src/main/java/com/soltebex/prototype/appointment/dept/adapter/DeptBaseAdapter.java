/*
 * Multi-type adapter that casts every item in its name and department callbacks to Dept. It then
 * forwards the item to bindDeptName or bindDept, so subclasses override those typed methods.
 */
package com.soltebex.prototype.appointment.dept.adapter;

import com.soltebex.prototype.appointment.R;
import com.soltebex.prototype.appointment.dept.model.Dept;
import com.soltebex.txutils.adapter.base.BaseTxMultiAdapter;
import com.soltebex.txutils.adapter.base.TxViewHolder;
import com.soltebex.txutils.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class DeptBaseAdapter extends BaseTxMultiAdapter {
    public DeptBaseAdapter(int layoutResId, int itemSpanCount, List data) {
        super(layoutResId, itemSpanCount, data);
    }

    @Override
    protected void convertName(TxViewHolder holder, MultiItemEntity item) {
        // The list must hold only Dept items; any other MultiItemEntity fails this cast.
        bindDeptName(holder, (Dept) item);
    }

    @Override
    protected void convertDept(TxViewHolder holder, MultiItemEntity item) {
        bindDept(holder, (Dept) item);
    }

    /**
     * Empty here, so department rows draw nothing unless a subclass overrides it.
     */
    protected void bindDept(TxViewHolder holder, Dept dept) {

    }

    protected void bindDeptName(TxViewHolder holder, Dept dept) {
        holder.setText(R.id.tvDeptName, dept.t.getDept_name());
    }
}
