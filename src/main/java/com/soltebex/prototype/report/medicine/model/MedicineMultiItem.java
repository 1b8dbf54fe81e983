/*
 * One row of a sectioned medicine list. The header constructor keeps an order number and time; the
 * item constructor keeps a medicine record with its index pos and the list size. Fields the chosen
 * constructor does not set stay null or 0.
 */
package com.soltebex.prototype.report.medicine.model;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.soltebex.txutils.network.model.MedicineBean;

/**
 * 用药记录列表的一行：表头（单号、时间），或一条药品（第 pos 条，共 size 条）
 */
public class MedicineMultiItem extends SectionEntity<MedicineBean.ResultBean> {
    private String number;
    private String time;
    private int pos;
    private int size;

    public MedicineMultiItem(String number, String time, boolean isHeader, String header) {
        super(isHeader, header);
        this.number = number;
        this.time = time;
    }

    public MedicineMultiItem(MedicineBean.ResultBean t, int pos, int size) {
        super(t);
        this.pos = pos;
        this.size = size;
    }

    public String getNumber() {
        return number;
    }

    public String getTime() {
        return time;
    }

    public int getPos() {
        return pos;
    }
}
