/*
 * Carries one result line of a lab report as seven string fields, with plain accessors that
 * neither check nor convert values.
 */
package com.soltebex.txutils.network.model;

/**
 * desc: 检验明细
 *
 */

public class ExamineDetailBean extends BaseBean {

    /**
     * testResultValue : [string] 结果内容
     * ResultValueUnit : [string] 结果单位
     * ResultDesiption : [string] 检验结果说明
     * referenceRanges : [string] 参考范围
     * reportNo : [string] 报告单号
     * testItemCode : [string] 检验明细流水号
     */

    private String testResultValue;
    /**
     * This field and ResultDesiption begin with a capital letter, so a mapper that reads fields
     * sees ResultValueUnit, while the bean getter exposes the property resultValueUnit.
     */
    private String ResultValueUnit;
    private String ResultDesiption;
    private String referenceRanges;
    private String reportNo;
    private String testItemCode;
    /**
     * testItemName has no entry in the list above; it is handled like the other fields.
     */
    private String testItemName;

    public String getTestItemName() {
        return testItemName;
    }

    public void setTestItemName(String testItemName) {
        this.testItemName = testItemName;
    }

    public String getReferenceRanges() {
        return referenceRanges;
    }

    public void setReferenceRanges(String referenceRanges) {
        this.referenceRanges = referenceRanges;
    }

    public String getResultDesiption() {
        return ResultDesiption;
    }

    /**
     * No this. is needed here because the parameter name differs from the field in case alone, and
     * Java names are case-sensitive.
     */
    public void setResultDesiption(String resultDesiption) {
        ResultDesiption = resultDesiption;
    }

    public String getReportNo() {
        return reportNo;
    }

    public void setReportNo(String reportNo) {
        this.reportNo = reportNo;
    }

    public String getTestItemCode() {
        return testItemCode;
    }

    public void setTestItemCode(String testItemCode) {
        this.testItemCode = testItemCode;
    }

    public String getTestResultValue() {
        return testResultValue;
    }

    public void setTestResultValue(String testResultValue) {
        this.testResultValue = testResultValue;
    }

    public String getResultValueUnit() {
        return ResultValueUnit;
    }

    /**
     * Same assignment as above; naming the parameter ResultValueUnit would make the line assign
     * the parameter to itself and leave the field unchanged.
     */
    public void setResultValueUnit(String resultValueUnit) {
        ResultValueUnit = resultValueUnit;
    }
}
