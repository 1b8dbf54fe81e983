/*
 * Declares the two Retrofit GET requests for lab test reports: a list by card number, patient name
 * and year, and one report's detail returned as a list of ExamineDetailBean.
 */
package com.soltebex.txutils.network.api2;

import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.model.ExamineBean;
import com.soltebex.txutils.network.model.ExamineDetailBean;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * As in CheckApi, name is sent as patientName and year as type, and examine_id is sent as
 * reportNo.
 */
public interface ExamineApi {

    /**
     * 查询检验列表
     *
     * @param cardNo 就诊卡号
     * @param name   姓名
     * @param year   年份
     */
    @GET("check/query")
    ApiCall<HttpResult<List<ExamineBean>>> queryExamines(@Query("cardNo") String cardNo, @Query("patientName") String name,
                                                         @Query("type") String year);

    /**
     * 查询检验详情
     *
     * @param examine_id 检验报告编号
     */
    @GET("check/show")
    ApiCall<HttpResult<List<ExamineDetailBean>>> getExamineDetail(@Query("reportNo") String examine_id);

}
