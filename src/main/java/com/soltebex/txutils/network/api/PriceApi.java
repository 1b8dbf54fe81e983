/*
 * Static wrappers over api2.PriceApi for drug prices by name, the list of service price types, and
 * service prices by name and type. Each builds the ApiCall from the shared service, passes the
 * callback to execute and returns that call.
 */
package com.soltebex.txutils.network.api;

import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.MedicalPriceBean;
import com.soltebex.txutils.network.model.ServicePriceBean;
import com.soltebex.txutils.network.model.ServicePriceTypeBean;

import java.util.List;

public class PriceApi {
    static com.soltebex.txutils.network.api2.PriceApi service = ServiceFactory
            .createService(com.soltebex.txutils.network.api2.PriceApi.class);

    /**
     * 按名称查询药品价格
     *
     * @param name     药品名称
     * @param callback 回调接口
     */
    public static ApiCall getMedicalPrices(String name, ApiCallback<HttpResult<List<MedicalPriceBean>>> callback) {
        // A null name is left out of the query by Retrofit rather than sent empty.
        ApiCall<HttpResult<List<MedicalPriceBean>>> call = service.queryMedicalPrices(name);
        call.execute(callback);
        return call;
    }

    /**
     * 查询服务价格类别
     *
     * @param callback 回调接口
     */
    public static ApiCall getServicePriceTypes(ApiCallback<HttpResult<List<ServicePriceTypeBean>>> callback) {
        ApiCall<HttpResult<List<ServicePriceTypeBean>>> call = service.queryServicePriceTypes();
        call.execute(callback);
        return call;
    }

    /**
     * 按名称和类别查询服务价格
     *
     * @param name     服务名称
     * @param type     类别名称
     * @param callback 回调接口
     */
    public static ApiCall getServicePrices(String name, String type, ApiCallback<HttpResult<List<ServicePriceBean>>> callback) {
        // name and type go out as the name and type query parameters in that order; either may be
        // null to leave it out.
        ApiCall<HttpResult<List<ServicePriceBean>>> call = service.queryServicePrices(name, type);
        call.execute(callback);
        return call;
    }
}
