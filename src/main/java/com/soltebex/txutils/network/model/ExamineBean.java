/*
 * Carries one lab test record as nine string fields, the ones listed above but declared in a
 * different order, with accessors that store and return values as given.
 */
package com.soltebex.txutils.network.model;

/**
 * desc: 检验实体类
 *
 */

public class ExamineBean extends BaseBean {

    /**
     * testCategCode : [string] 标本类别编码
     * testCategName : [string] 标本类别名称
     * applyDate : [date] 申请日期
     * executDate : [date] 执行日期
     * reportNo : [string] 报告单号(关联明细)
     * reportDate : [date] 报告日期
     * doctorCode : [string] 开单医生编号
     * doctorName : [string] 开单医生姓名
     * regNo : [string] 就诊流水号
     */

    private String testCategCode;
    /**
     * Field order has no effect on the accessors; the pairs below follow this order, not the list
     * above.
     */
    private String doctorCode;
    /**
     * applyDate, executDate and reportDate hold whatever text was set and are never parsed, so a
     * malformed date only shows where it is read.
     */
    private String executDate;
    private String reportNo;
    private String testCategName;
    private String reportDate;
    private String doctorName;
    /**
     * regNo and reportNo share their names and String type with CheckBean fields.
     */
    private String regNo;
    private String applyDate;

    /**
     * Every setter replaces its field outright, null included, and no getter ever substitutes a
     * default.
     */
    public String getTestCategCode() {
        return testCategCode;
    }

    public void setTestCategCode(String testCategCode) {
        this.testCategCode = testCategCode;
    }

    public String getDoctorCode() {
        return doctorCode;
    }

    public void setDoctorCode(String doctorCode) {
        this.doctorCode = doctorCode;
    }

    public String getExecutDate() {
        return executDate;
    }

    public void setExecutDate(String executDate) {
        this.executDate = executDate;
    }

    public String getReportNo() {
        return reportNo;
    }

    public void setReportNo(String reportNo) {
        this.reportNo = reportNo;
    }

    public String getTestCategName() {
        return testCategName;
    }

    public void setTestCategName(String testCategName) {
        this.testCategName = testCategName;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getRegNo() {
        return regNo;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }
}
