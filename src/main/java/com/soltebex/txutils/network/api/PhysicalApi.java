/*
 * Static helpers fetch physical check lists and details from a shared service proxy and return
 * results only through the callback. A detail can be looked up either by plan id plus user or by
 * check number alone, and both lookups yield a PhysicalDetailBean.
 */
package com.soltebex.txutils.network.api;

import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.PhysicalBean;
import com.soltebex.txutils.network.model.PhysicalDetailBean;

import java.util.List;

public class PhysicalApi {
    /**
     * Created once, at class initialization.
     */
    static com.soltebex.txutils.network.api2.PhysicalCheckApi service = ServiceFactory.createService(com.soltebex.txutils.network.api2.PhysicalCheckApi.class);

    public static void getPhysicalList(String userId, ApiCallback<HttpResult<List<PhysicalBean>>> callback) {
        service.queryPhysicalChecks(userId).execute(callback);
    }

    public static void getPhysicalDetail(String planId, String user, ApiCallback<HttpResult<PhysicalDetailBean>> callback) {
        service.getPhysicalCheckDetail(planId, user).execute(callback);
    }

    public static void getPhysicalDetailById(String physicalCheckNumber, ApiCallback<HttpResult<PhysicalDetailBean>> callback) {
        service.getPhysicalCheckDetailByNumber(physicalCheckNumber).execute(callback);
    }
}
