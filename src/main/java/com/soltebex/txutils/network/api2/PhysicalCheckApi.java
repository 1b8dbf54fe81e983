package com.soltebex.txutils.network.api2;

import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.PhysicalBean;
import com.soltebex.txutils.network.model.PhysicalDetailBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * 体检
 */

public interface PhysicalCheckApi {

    /**
     * 查询
     */
    @GET("physical_check/query")
    @Headers({"Cache-Control: public, max-age=600"})
    ApiCall<HttpResult<List<PhysicalBean>>> queryPhysicalChecks(@Query("pid") String pid);

    /**
     * 详细
     */
    @GET("physical_check/show")
    @Headers({"Cache-Control: public, max-age=600"})
    ApiCall<HttpResult<PhysicalDetailBean>> getPhysicalCheckDetail(@Query("check_number") String check_number, @Query("check_date")String check_date);

    /**
     * 详细
     */
    @GET("physical_check/show")
    @Headers({"Cache-Control: public, max-age=600"})
    ApiCall<HttpResult<PhysicalDetailBean>> getPhysicalCheckDetailByNumber(@Query("check_number") String check_number);

}
