/*
 * Declares the two Retrofit GET requests behind physical-check records: a list query by card
 * number, patient name and year, and a detail query for one exam.
 */
package com.soltebex.txutils.network.api2;

import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.model.CheckBean;
import com.soltebex.txutils.network.model.CheckDetailBean;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Argument names differ from the wire keys: name is sent as patientName, year as type and check_id
 * as exam_no, so renaming a key means editing the annotation, not the parameter.
 */
public interface CheckApi {

    /**
     * 查询体检记录
     *
     * @param cardNo 就诊卡号
     * @param name   姓名
     * @param year   年份
     */
    @GET("physical_check/query")
    ApiCall<HttpResult<List<CheckBean>>> queryChecks(@Query("cardNo") String cardNo, @Query("patientName") String name,
                                                     @Query("type") String year);

    /**
     * 查询体检详情
     *
     * @param check_id 体检编号
     */
    @GET("physical_check/show")
    ApiCall<HttpResult<CheckDetailBean>> getCheckDetail(@Query("exam_no") String check_id);

}
