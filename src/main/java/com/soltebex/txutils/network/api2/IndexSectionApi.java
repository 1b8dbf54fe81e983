/*
 * Declares one GET on index/section, which takes no parameters; its typed payload comes back
 * wrapped in HttpResult inside ApiCall.
 */
package com.soltebex.txutils.network.api2;

import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.IndexValueBean;

import retrofit2.http.GET;

public interface IndexSectionApi {
    @GET("index/section")
    ApiCall<HttpResult<IndexValueBean>> getIndexSection();
}
