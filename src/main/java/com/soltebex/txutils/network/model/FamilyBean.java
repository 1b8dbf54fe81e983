/*
 * Family member stored in an xUtils database table keyed by `pid`, with name, phone, gender, card
 * type and number, card count, and a `myself` flag.
 */
package com.soltebex.txutils.network.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * desc: 家庭成员
 */
@Table(name = "FamilyBean")
public class FamilyBean extends BaseBean {

    /**
     * `autoGen` is false, so `pid` must already hold its value before the bean is saved; a bean
     * whose `pid` was never set will be saved under 0.
     */
    @Column(name = "pid", isId = true, autoGen = false)
    private int pid;
    @Column(name = "name")
    private String name;
    @Column(name = "phone")
    private String phone;
    /**
     * `gender`, `card_count` and `myself` are ints and default to 0 when unset.
     */
    @Column(name = "gender")
    private int gender;
    @Column(name = "card_type")
    private String card_type;
    @Column(name = "card_number")
    private String card_number;
    @Column(name = "card_count")
    private int card_count;
    @Column(name = "myself")
    private int myself;

    /**
     * There are no setters, so the code shown never assigns these fields after construction.
     */
    public int getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getGender() {
        return gender;
    }

    public String getCard_type() {
        return card_type;
    }

    public String getCard_number() {
        return card_number;
    }

    public int getCard_count() {
        return card_count;
    }

    public int getMyself() {
        return myself;
    }
}
