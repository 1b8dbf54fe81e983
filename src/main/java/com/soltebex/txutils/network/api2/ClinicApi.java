package com.soltebex.txutils.network.api2;

import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.model.HttpResult;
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
     * 根据挂号序号获取门诊详细资料
     *
     * @param ghxh 挂号序号
     */
    @POST("clinic/show")
    ApiCall<HttpResult<OutPatientDetailBean>> getOutpatientDetail(@Query("ghxh") String ghxh);

}
