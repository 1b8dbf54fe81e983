/*
 * Maps one row of the StepBean table through xUtils annotations. An id column is marked as the
 * key, and date and step are stored as strings.
 */
package com.soltebex.txutils.network.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * desc: 每天的步数，按 date 存在数据库中
 */
@Table(name = "StepBean")
public class StepBean extends BaseBean {

    /**
     * isId marks this column as the table's primary key.
     */
    @Column(name = "id", isId = true)
    private int id;
    @Column(name = "date")
    private String date;
    @Column(name = "step")
    private String step;

    public void setDate(String date) {
        this.date = date;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }
}
