/*
 * Retrofit service for the patient call-number queue, returning one entry per expert.
 */
package com.soltebex.prototype.tools.api;

import com.soltebex.prototype.tools.ApiUrls;
import com.soltebex.prototype.tools.callstation.model.CallNumberBean;
import com.soltebex.txutils.network.ApiCall;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface CallNumberApi {

    /**
     * Relative path, resolved against the client's base URL; each map entry becomes a query
     * parameter.
     */
    @GET(ApiUrls.patientQueuePath)
    ApiCall<List<CallNumberBean.ExpertsBean>> getCallNumbers(@QueryMap Map<String, String> map);

}
