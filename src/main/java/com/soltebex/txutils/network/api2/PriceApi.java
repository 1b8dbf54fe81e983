package com.soltebex.txutils.network.api2;

import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.MedicalPriceBean;
import com.soltebex.txutils.network.model.ServicePriceBean;
import com.soltebex.txutils.network.model.ServicePriceTypeBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 药品价格与服务价格
 */
public interface PriceApi {

    /**
     * 按名称查询药品价格
     */
    @GET("price/medicine")
    ApiCall<HttpResult<List<MedicalPriceBean>>> queryMedicalPrices(@Query("name") String name);

    /**
     * 服务价格类别
     */
    @GET("price/service_types")
    ApiCall<HttpResult<List<ServicePriceTypeBean>>> queryServicePriceTypes();

    /**
     * 按名称和类别查询服务价格
     *
     * @param type 类别名称
     */
    @GET("price/service")
    ApiCall<HttpResult<List<ServicePriceBean>>> queryServicePrices(@Query("name") String name, @Query("type") String type);
}
