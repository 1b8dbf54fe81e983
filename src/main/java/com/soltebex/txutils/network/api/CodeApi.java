/*
 * Fetches codes through a service proxy built once at class initialization, starts the call with
 * the given callback and returns it, so the caller holds the request.
 */
package com.soltebex.txutils.network.api;

import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.model.CodeBean;
import com.soltebex.txutils.network.model.HttpResult;

public class CodeApi {
    static com.soltebex.txutils.network.api2.CodeApi service = ServiceFactory.createService(com.soltebex.txutils.network.api2.CodeApi.class);

    public static ApiCall loadCode(ApiCallback<HttpResult<CodeBean>> callback) {
        ApiCall<HttpResult<CodeBean>> api = service.queryCodes();
        api.execute(callback);
        return api;
    }
}
