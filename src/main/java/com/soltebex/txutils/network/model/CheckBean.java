/*
 * Carries one examination report record as sixteen string fields, with getters and setters that
 * store and return values unchanged. Dates are kept as text and never parsed here, so their format
 * is whatever the setter was given.
 */
package com.soltebex.txutils.network.model;

/**
 * desc: 检查实体类
 *
 */

public class CheckBean extends BaseBean {

    /**
     * examCategCode : [string] 检查类别编码
     * examCategName : [string] 检查类别
     * examItemCode : [string] 项目编码
     * applyDate : [date] 申请日期
     * executDate : [date] 执行日期
     * reportNo : [string] 报告单号(关联明细)
     * reportName : [string] 报告名称
     * reportDate : [date] 报告日期
     * examDes : [string] 报告结果描述
     * regNo : [string] 就诊流水号
     * [examMethodCode] : [string] 检查方法编号
     * [examMethodName] : [string] 检查方法名称
     * [operPartCode] : [string] 操作部位编码
     * [operPartName] : [string] 操作部位名称
     */

    private String examCategCode;
    private String examCategName;
    private String examItemCode;
    /**
     * applyDate, executDate and reportDate are Strings, so sorting them compares text, which
     * matches date order only if every value uses one fixed-width, most-significant-first format.
     */
    private String applyDate;
    private String executDate;
    /**
     * Nothing here checks that reportNo is set, so code that links records by it must handle null.
     */
    private String reportNo;
    private String reportName;
    private String reportDate;
    private String examDes;
    /**
     * regNo is also a field of ExamineBean, so both record kinds carry it in the same String form.
     */
    private String regNo;
    private String examMethodCode;
    private String examMethodName;
    private String operPartCode;
    private String operPartName;
    /**
     * examItemName and examResult have no entry in the field list above; they are read and written
     * like the others.
     */
    private String examItemName;
    private String examResult;

    /**
     * Accessor order differs from field order; each getter and setter pair touches only its own
     * field, with no side effects.
     */
    public String getExamItemName() {
        return examItemName;
    }

    public void setExamItemName(String examItemName) {
        this.examItemName = examItemName;
    }

    public String getExamDes() {
        return examDes;
    }

    public void setExamDes(String examDes) {
        this.examDes = examDes;
    }

    public String getReportNo() {
        return reportNo;
    }

    public void setReportNo(String reportNo) {
        this.reportNo = reportNo;
    }

    public String getExamMethodCode() {
        return examMethodCode;
    }

    public void setExamMethodCode(String examMethodCode) {
        this.examMethodCode = examMethodCode;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getExamMethodName() {
        return examMethodName;
    }

    public void setExamMethodName(String examMethodName) {
        this.examMethodName = examMethodName;
    }

    /**
     * examResult is kept apart from examDes; setting one never changes the other.
     */
    public String getExamResult() {
        return examResult;
    }

    public void setExamResult(String examResult) {
        this.examResult = examResult;
    }

    public String getExecutDate() {
        return executDate;
    }

    public void setExecutDate(String executDate) {
        this.executDate = executDate;
    }

    public String getOperPartName() {
        return operPartName;
    }

    public void setOperPartName(String operPartName) {
        this.operPartName = operPartName;
    }

    public String getOperPartCode() {
        return operPartCode;
    }

    public void setOperPartCode(String operPartCode) {
        this.operPartCode = operPartCode;
    }

    public String getExamCategCode() {
        return examCategCode;
    }

    public void setExamCategCode(String examCategCode) {
        this.examCategCode = examCategCode;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public String getExamCategName() {
        return examCategName;
    }

    public void setExamCategName(String examCategName) {
        this.examCategName = examCategName;
    }

    public String getExamItemCode() {
        return examItemCode;
    }

    public void setExamItemCode(String examItemCode) {
        this.examItemCode = examItemCode;
    }

    public String getRegNo() {
        return regNo;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }
}
