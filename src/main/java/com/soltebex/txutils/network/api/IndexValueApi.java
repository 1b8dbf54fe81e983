/*
 * Loads the home page sections through an IndexSectionApi proxy created once at class
 * initialization and starts the call with the caller's callback. No call is returned, so results
 * reach the caller only through that callback.
 */
package com.soltebex.txutils.network.api;

import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.IndexValueBean;

public class IndexValueApi {

    static com.soltebex.txutils.network.api2.IndexSectionApi service = ServiceFactory
            .createService(com.soltebex.txutils.network.api2.IndexSectionApi.class);

    /**
     * 首页栏目
     *
     * @param callback callback
     */
    public static void loadIndexValues(ApiCallback<HttpResult<IndexValueBean>> callback) {
        service.getIndexSection().execute(callback);
    }
}
