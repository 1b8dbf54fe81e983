/*
 * Fetches the hospital introduction with a single GET on hospital/introduce, which takes no
 * parameters and resolves against the Retrofit base URL.
 */
package com.soltebex.txutils.network.api2;

import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.model.HospitalIntroduce;
import com.soltebex.txutils.network.model.HttpResult;

import retrofit2.http.GET;

/**
 * 基本信息
 */

public interface HospitalIntroduceApi {
    @GET("hospital/introduce")
    ApiCall<HttpResult<HospitalIntroduce>> getHospitalIntroduce();
}
