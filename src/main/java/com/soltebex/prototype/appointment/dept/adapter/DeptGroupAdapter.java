/*
 * Lists department groups, and each row holds its own grid of department names. Each bind builds a
 * new DeptNameAdapter for the group. The layout depends on the number of groups in the outer list:
 * more than one group gives 3 centered columns, a single group gives one column. Tapping a name
 * opens DeptDetailActivity with that department's id.
 */
package com.soltebex.prototype.appointment.dept.adapter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.appointment.R;
import com.soltebex.prototype.appointment.dept.activity.DeptDetailActivity;
import com.soltebex.prototype.appointment.dept.model.GroupDept;
import com.soltebex.prototype.baselibrary.util.ViewUtils;
import com.soltebex.prototype.baselibrary.view.GridDividerDecoration;
import com.soltebex.txutils.network.model.DeptBean;

import java.util.List;

public class DeptGroupAdapter extends BaseQuickAdapter<GroupDept, BaseViewHolder> {
    public DeptGroupAdapter(List<GroupDept> groupDepts) {
        super(R.layout.appointment_item_group_dept, groupDepts);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupDept item) {
        bindView(helper, item);
    }

    protected void bindView(BaseViewHolder helper, final GroupDept groupDept) {
        final RecyclerView rcvDept = (RecyclerView) helper.getView(R.id.rcvDept);
        final DeptNameAdapter adapter = new DeptNameAdapter(groupDept.getDepts());
        // getItemCount here counts the outer groups, not the departments in this group. For
        // example, 2 groups give centered labels in 3 columns.
        adapter.setCentered(getItemCount() > 1);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, DeptDetailActivity.class);
                // The id is passed as a string extra named "deptId"; for example, id 42 becomes
                // "42". Each element of getDepts is cast to DeptsBean.
                intent.putExtra("deptId", "" + ((DeptBean.DeptsBean) groupDept.getDepts().get(position)).getId());
                mContext.startActivity(intent);
            }
        });
        // Vertical scrolling is turned off so the grid stays inside the outer list's row.
        rcvDept.setLayoutManager(new GridLayoutManager(mContext, getItemCount() > 1 ? 3 : 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Recycled rows keep their decorations. Without this check, every rebind would add another
        // divider.
        if (rcvDept.getItemDecorationCount() == 0) {
            rcvDept.addItemDecoration(new GridDividerDecoration(mContext));
        }
        rcvDept.setAdapter(adapter);
        // A group with no departments shows the no-data empty view inside its grid.
        ViewUtils.bindEmptyView(mContext, rcvDept, adapter, mContext.getString(R.string.common_no_data));
    }
}
