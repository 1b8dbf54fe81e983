/*
 * Declares Retrofit POST requests for outpatient and inpatient history. Record lists are looked up
 * by card number and patient name, and a record's key (ghxh, or patientId with a date range) then
 * fetches its details or per-day costs.
 */
package com.soltebex.txutils.network.api2;

import com.soltebex.prototype.fee.model.InHospitalTime;
import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.InHospitalDetail;
import com.soltebex.txutils.network.model.InHospitalRecord;
import com.soltebex.txutils.network.model.OutPatientDetailBean;
import com.soltebex.txutils.network.model.OutpatientRecordBean;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ClinicApi {

    /**
     * 根据就诊卡号，姓名获取门诊记录
     */
    @POST("clinic/query")
    ApiCall<HttpResult<List<OutpatientRecordBean>>> queryOutpatientRecords(@Query("cardNo") String cardno, @Query("patientName") String patientname);

    /**
     * 根据就诊卡号，姓名获取住院记录
     */
    @POST("sheet/query")
    ApiCall<HttpResult<List<InHospitalRecord>>> queryInHospitalRecords(@Query("cardNo") String cardno, @Query("patientName") String patientname);

    /**
     * 根据住院号获取日期范围内的住院费用明细
     */
    @POST("sheet/show")
    ApiCall<HttpResult<InHospitalDetail>> getInHospitalDetail(@Query("patientId") String patientId, @Query("startDate") String startDate, @Query("endDate") String endDate);

    /**
     * 根据住院号获取日期范围内每日的住院费用
     */
    @POST("sheet/dates")
    ApiCall<HttpResult<InHospitalTime>> getInHospitalTime(@Query("patientId") String patientId, @Query("startDate") String startDate, @Query("endDate") String endDate);

    /**
     * 根据挂号序号获取门诊详细资料
     *
     * @param ghxh 挂号序号
     */
    @POST("clinic/show")
    ApiCall<HttpResult<OutPatientDetailBean>> getOutpatientDetail(@Query("ghxh") String ghxh);

}
