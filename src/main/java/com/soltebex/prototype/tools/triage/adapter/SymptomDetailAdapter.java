/*
 * Renders each SymptomDetailBean as a card whose text views show the disease name, the part, the
 * content and the department, with the suggested departments as tappable tags. convertDetail
 * collects the department names in the same order as the suggest list. A tag's position therefore
 * indexes straight back into that list to find the department id for
 * RouteNavigator.openDeptDetail.
 */
package com.soltebex.prototype.tools.triage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.baselibrary.RouteNavigator;
import com.soltebex.prototype.baselibrary.view.tagview.TagContainerLayout;
import com.soltebex.prototype.baselibrary.view.tagview.TagView;
import com.soltebex.prototype.tools.R;
import com.soltebex.txutils.network.model.SymptomDetailBean;

import java.util.ArrayList;
import java.util.List;

public class SymptomDetailAdapter extends BaseQuickAdapter<SymptomDetailBean, BaseViewHolder> {

    public SymptomDetailAdapter(List<SymptomDetailBean> data) {
        super(R.layout.tools_item_symptom_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SymptomDetailBean item) {
        convertDetail(helper, item);
    }

    protected void convertDetail(BaseViewHolder holder, SymptomDetailBean bean) {
        // Final because the tag listener below reads it after this method returns. The list must
        // not be null, since its size is read below.
        final List<SymptomDetailBean.SuggestBean> suggests = bean.getSuggest();
        holder.setText(R.id.tvName, bean.getDisease_name())
                .setText(R.id.tvPart, bean.getPart())
                .setText(R.id.tvDesc, mContext.getString(R.string.tools_triage_desc) + bean.getContent())
                .setText(R.id.tvMedicalDept, bean.getMedical_dept());
        final List<String> stringList = new ArrayList<>();
        int size = suggests.size();
        for (int i = 0; i < size; i++) {
            stringList.add(suggests.get(i).getDept_name());
        }
        // The tvDept label shows only when two or more departments are suggested; with one or none
        // it is hidden.
        if (size > 1) {
            holder.setVisible(R.id.tvDept, true);
        } else {
            holder.setVisible(R.id.tvDept, false);
        }
        // The tag styling, tags and listener are set again each time a row is bound.
        TagContainerLayout tclTag = holder.getView(R.id.tclTag);
        tclTag.setTagTextColor(mContext.getResources().getColor(R.color.white));
        tclTag.setBorderWidth(0);
        tclTag.setTagBackgroundColor(mContext.getResources().getColor(R.color.btn_blue));
        tclTag.setTags(stringList);
        tclTag.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // A tag's position matches its index in suggests, so the second tag opens the
                // department of suggests.get(1).
                RouteNavigator.openDeptDetail(suggests.get(position).getDept_id());
            }

            // Long clicks and cross clicks on tags do nothing.
            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }
        });
    }
}
