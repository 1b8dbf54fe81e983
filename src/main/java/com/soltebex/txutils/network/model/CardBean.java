/*
 * Maps one stored card record to the xUtils table CardBean, each field to a named column, with
 * plain accessors and no checks.
 */
package com.soltebex.txutils.network.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * desc: 卡信息
 *
 */
@Table(name = "CardBean")
public class CardBean extends BaseBean {
    /**
     * isId marks id as the primary key; as a primitive int it reads 0 until a value is set or
     * loaded.
     */
    @Column(name = "id", isId = true)
    private int id;
    /**
     * Column names are given explicitly, so renaming a Java field keeps the stored column name,
     * while changing a name string points the field at a different column.
     */
    @Column(name = "pid")
    private int pid;
    @Column(name = "card_name")
    private String card_name;
    @Column(name = "number")
    private String number;
    @Column(name = "branch_name")
    private String branch_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getCard_name() {
        return card_name;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public void setBranch_name(String branch_name) {
        this.branch_name = branch_name;
    }
}
