/*
 * Physical exam summary with a person's name, check number and check date.
 */
package com.soltebex.txutils.network.model;

/**
 * desc: 体检
 */
public class PhysicalBean extends BaseBean {

    private String name;
    /**
     * `check_number` appears again in `PhysicalDetailBean.TitleBean`, so the two can be matched on
     * this value.
     */
    private String check_number;
    private String check_date;

    public String getName() {
        return name;
    }

    public String getCheck_number() {
        return check_number;
    }

    public String getCheck_date() {
        return check_date;
    }
}
