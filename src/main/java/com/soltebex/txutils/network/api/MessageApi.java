/*
 * Message requests go through one service proxy built when the class initializes: all messages,
 * messages of one type, and the list of message types. Each method executes its call with the
 * caller's callback and returns the call.
 */
package com.soltebex.txutils.network.api;

import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.MessageBean;
import com.soltebex.txutils.network.model.MessageTypeBean;

import java.util.List;
import java.util.Map;

public class MessageApi {

    static com.soltebex.txutils.network.api2.MessageApi service = ServiceFactory
            .createService(com.soltebex.txutils.network.api2.MessageApi.class);

    /**
     * 查询消息
     *
     * @param callback callback
     */
    public static ApiCall loadMessages(ApiCallback<HttpResult<List<MessageBean>>> callback) {
        // Takes no filter, so every message the service returns is delivered.
        ApiCall<HttpResult<List<MessageBean>>> call = service.queryMessages();
        call.execute(callback);
        return call;
    }

    /**
     * 查询某种类型的消息
     *
     * @param type      类型
     * @param callback  callback
     */
    public static ApiCall loadMessagesOfUser(String type, ApiCallback<HttpResult<List<MessageBean>>> callback) {
        // The type string goes to queryMessagesByAgent unchanged.
        ApiCall<HttpResult<List<MessageBean>>> call = service.queryMessagesByAgent(type);
        call.execute(callback);
        return call;
    }

    /**
     * 查询消息类型
     *
     * @param queryMap 查询结构
     * @param callback  callback
     */
    public static ApiCall loadMessageTypes(Map<String, String> queryMap, ApiCallback<HttpResult<List<MessageTypeBean>>> callback) {
        // The caller builds the map, and it is handed to queryMessageAgents as is, with no keys
        // added or checked here.
        ApiCall<HttpResult<List<MessageTypeBean>>> call = service.queryMessageAgents(queryMap);
        call.execute(callback);
        return call;
    }
}
