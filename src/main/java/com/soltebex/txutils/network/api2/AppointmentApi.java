/*
 * Retrofit declarations for the registration endpoints: branches, doctors, sources, booking,
 * records, cancelling and triage queues. Every parameter is a @Query, so even the two POST methods
 * send their values in the URL with no body. Retrofit drops any null value from the query. The
 * ApiCall return type is what ApiConverterFactory adapts.
 */
package com.soltebex.txutils.network.api2;

import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.model.AppointmentBean;
import com.soltebex.txutils.network.model.DoctorResult;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.RegisterBean;
import com.soltebex.txutils.network.model.SourceBean;
import com.soltebex.txutils.network.model.TriageStationBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths have no leading slash, so Retrofit resolves them relative to the base URL of the Retrofit
 * instance that creates this interface.
 */
public interface AppointmentApi {

    /**
     * 可预约的院区及科室
     *
     * @param type 类型
     */
    @GET("register/branch")
    ApiCall<HttpResult<List<RegisterBean>>> queryBranches(@Query("type") String type);

    /**
     * 科室的专家号和普通号
     *
     * @param dept_id 科室id
     * @param date    日期（yyyy-MM-dd），空为全部
     */
    @GET("register/doctor")
    ApiCall<HttpResult<DoctorResult>> queryDoctors(@Query("dept_id") String dept_id, @Query("date") String date);

    /**
     * 排班的号源
     *
     * @param schedule_id 排班id
     * @param type        1 上午，2 下午
     */
    @GET("register/source")
    ApiCall<HttpResult<List<SourceBean>>> querySources(@Query("schedule_id") String schedule_id, @Query("type") String type);

    /**
     * 预约挂号
     *
     * @param pid 就诊人id
     */
    @POST("register/create")
    ApiCall<HttpResult> createRegister(@Query("schedule_id") String schedule_id, @Query("pid") String pid,
                                       @Query("start_time") String start_time, @Query("end_time") String end_time);

    /**
     * 预约记录
     */
    @GET("register/query")
    ApiCall<HttpResult<List<AppointmentBean>>> queryRegisters();

    /**
     * 取消预约
     */
    @POST("register/cancel")
    ApiCall<HttpResult> cancelRegister(@Query("register_id") String register_id);

    /**
     * 分诊排队
     *
     * @param card_number 就诊卡号
     */
    @GET("triage/query")
    ApiCall<HttpResult<List<TriageStationBean>>> queryTriageStations(@Query("card_number") String card_number);
}
