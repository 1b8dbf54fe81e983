/*
 * Two static helpers share one service proxy. One pages through critical values and the other
 * sends a confirmation for one lab sheet ID. Both start the call with the callback and return
 * nothing.
 */
package com.soltebex.txutils.network.api;

import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.model.CriticalValueBean;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

public class CriticalValueApi {
    static com.soltebex.txutils.network.api2.CriticalValueApi service = ServiceFactory
            .createService(com.soltebex.txutils.network.api2.CriticalValueApi.class);

    /**
     * 查询危急值
     *
     * @param pageNo   页码
     * @param callback callback
     */
    public static void loadCriticalValues(String pageNo, ApiCallback<HttpResult<List<CriticalValueBean>>> callback) {
        service.queryCriticalValues(pageNo).execute(callback);
    }

    /**
     * 危急值确认
     *
     * @param appointID 化验单id
     * @param callback  callback
     */
    public static void loadCriticalValueDetail(String appointID, ApiCallback<HttpResult> callback) {
        // Issues confirmCriticalValue with the given ID, and the callback's HttpResult has no
        // declared payload type.
        service.confirmCriticalValue(appointID).execute(callback);
    }
}
