/*
 * Message reads as Retrofit GETs: message/agents lists agent types with query parameters the
 * caller builds, and message/query lists messages either unfiltered or narrowed to one agent_id.
 */
package com.soltebex.txutils.network.api2;

import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.MessageBean;
import com.soltebex.txutils.network.model.MessageTypeBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 消息服务
 */
public interface MessageApi {
    /**
     * Each map entry becomes its own query parameter, and Retrofit rejects null keys or values.
     */
    @GET("message/agents")
    ApiCall<HttpResult<List<MessageTypeBean>>> queryMessageAgents(
            @QueryMap Map<String, String> map);

    @GET("message/query")
    ApiCall<HttpResult<List<MessageBean>>> queryMessages();

    @GET("message/query")
    ApiCall<HttpResult<List<MessageBean>>> queryMessagesByAgent(@Query("agent_id") String agentId);
}
