/*
 * Wraps the advice endpoint in one static helper. The service proxy is created once, when the
 * class initializes, and loadAdvice forwards the last update date to it.
 */
package com.soltebex.txutils.network.api;

import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.model.AdviceBean;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

public class AdviceApi {
    static com.soltebex.txutils.network.api2.AdviceApi service = ServiceFactory
            .createService(com.soltebex.txutils.network.api2.AdviceApi.class);

    /**
     * 查询我的建议
     *
     * @param lastUpdateDate 上次更新日期
     * @param callback       callback
     */
    public static void loadAdvice(String lastUpdateDate, ApiCallback<HttpResult<List<AdviceBean>>> callback) {
        // Nothing is returned, so the caller has no handle to this request and gets the result
        // only through the callback.
        service.getMyAdvice(lastUpdateDate).execute(callback);
    }
}
