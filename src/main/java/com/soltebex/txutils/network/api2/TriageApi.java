package com.soltebex.txutils.network.api2;

import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.SymptomBean;
import com.soltebex.txutils.network.model.SymptomDetailBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 智能导诊
 */
public interface TriageApi {

    /**
     * 部位的症状
     *
     * @param part   部位名称
     * @param gender 性别 1男 0女
     */
    @GET("triage/symptom")
    ApiCall<HttpResult<List<SymptomBean>>> querySymptoms(@Query("part") String part, @Query("gender") String gender);

    /**
     * 症状详情
     */
    @GET("triage/symptom_detail")
    ApiCall<HttpResult<List<SymptomDetailBean>>> querySymptomDetails(@Query("symptom_id") String symptomId);
}
