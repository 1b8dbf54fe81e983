/*
 * Immutable payment record holding name, date, fee, type and inpatient number as strings set in
 * the constructor. The type code is stored as a string and is never parsed into a number here.
 */
package com.soltebex.prototype.fee.model;

/**
 * 缴费记录：姓名、时间、金额、类型（1 已缴费，2 待缴费，3 已扣费）、住院号
 */
public class FeeHistory {
    private String name;
    private String date;
    private String fee;
    private String type;
    private String inHospitalNum;

    public FeeHistory(String name, String date, String fee, String type, String inHospitalNum) {
        this.name = name;
        this.date = date;
        this.fee = fee;
        this.type = type;
        this.inHospitalNum = inHospitalNum;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getFee() {
        return fee;
    }

    public String getType() {
        return type;
    }

    public String getInHospitalNum() {
        return inHospitalNum;
    }
}
