/*
 * Declares Retrofit requests for follow-up visits: doctor-side and patient-side visit lists, one
 * visit's detail by visit_id, and the creation of a visit task.
 */
package com.soltebex.txutils.network.api2;

import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.VisitBean;
import com.soltebex.txutils.network.model.VisitDetailBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * createVisit passes uids, data, push and delay as plain strings in the query string. The caller
 * must therefore serialize any list of user ids or structured data into a string before calling
 * it.
 */
public interface VisitApi {

    /**
     * 获取医生随访列表
     */
    @GET("visit/doctor")
    ApiCall<HttpResult<List<VisitBean>>> getDoctorVisits();

    /**
     * 获取患者随访信息列表
     */
    @GET("visit/patient")
    ApiCall<HttpResult<List<VisitBean>>> getPatientVisits();

    /**
     * 获取随访详情
     */
    @GET("visit/show")
    ApiCall<HttpResult<VisitDetailBean>> getVisitDetail(@Query("visit_id") String visit_id);

    /**
     * 创建随访任务
     */
    @POST("visit/create")
    ApiCall<HttpResult> createVisit(@Query("title") String title, @Query("uids") String uids, @Query("data") String data, @Query("push") String push, @Query("delay") String delay);

}
