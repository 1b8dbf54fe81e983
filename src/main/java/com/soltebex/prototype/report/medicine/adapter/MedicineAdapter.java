/*
 * Renders medicine section items, inflating report_header_item_medicine for headers and
 * report_item_medicine for entries. The base section adapter sends header items to convertHead and
 * the rest to convert, which forward to the protected convertHeader and convertItem. A header
 * shows the record number and its shortened time. An entry shows the result bean's name, patient,
 * usage, way and amount, plus its 1-based position.
 */
package com.soltebex.prototype.report.medicine.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.report.R;
import com.soltebex.prototype.report.medicine.model.MedicineMultiItem;

import java.util.List;

public class MedicineAdapter extends BaseSectionQuickAdapter<MedicineMultiItem, BaseViewHolder> {

    public MedicineAdapter(List<MedicineMultiItem> data) {
        super(R.layout.report_item_medicine, R.layout.report_header_item_medicine, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MedicineMultiItem item) {
        // Delegating keeps the header binding in one overridable method.
        convertHeader(helper, item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedicineMultiItem item) {
        convertItem(helper, item);
    }

    protected void convertHeader(BaseViewHolder helper, MedicineMultiItem item) {
        // A time of at least 16 characters is cut, so a yyyy-MM-dd HH:mm:ss value shows as
        // yyyy-MM-dd HH:mm. A shorter or missing time is shown as it is.
        String time = item.getTime();
        helper.setText(R.id.tvNumber, "单号：" + item.getNumber())
                .setText(R.id.tvTime, time != null && time.length() >= 16 ? time.substring(0, 16) : time);
    }

    protected void convertItem(BaseViewHolder helper, MedicineMultiItem item) {
        // Entry items carry their result bean in t, and each value is shown after a fixed label.
        helper.setText(R.id.tvName, item.t.getName())
                .setText(R.id.tvPatient, "患者：" + item.t.getPatient_name())
                .setText(R.id.tvUsage, "用法：" + item.t.getUsage())
                .setText(R.id.tvWay, "方式：" + item.t.getWay())
                .setText(R.id.tvDosage, "剂量：" + item.t.getAmount());
        // Concatenating with an empty string turns the 1-based position into text, for example 3
        // for a record's third result.
        helper.setText(R.id.tv_medicine_num, item.getPos() + "");
    }
}
