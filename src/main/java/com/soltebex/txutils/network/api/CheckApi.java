/*
 * Static helpers send check-list and check-detail requests through one service proxy, start each
 * call with the caller's callback, and return the started call. The proxy is created once, when
 * the class initializes, and both methods share it.
 */
package com.soltebex.txutils.network.api;

import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.model.CheckBean;
import com.soltebex.txutils.network.model.CheckDetailBean;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

public class CheckApi {

    /**
     * Because the field is static, every call in this class goes through the same proxy instance.
     */
    static com.soltebex.txutils.network.api2.CheckApi service
            = ServiceFactory.createService(com.soltebex.txutils.network.api2.CheckApi.class);

    /**
     * 搜索检查
     *
     * @param pageSize    页面显示最大条数
     * @param pageNo      当前页码
     * @param searchDate  搜索日期
     * @param callback    回调
     */
    public static ApiCall loadCheckList(String pageSize, String pageNo, String searchDate,
                                        ApiCallback<HttpResult<List<CheckBean>>> callback) {
        ApiCall<HttpResult<List<CheckBean>>> call = service
                .queryChecks(pageSize, pageNo, searchDate);
        call.execute(callback);
        // Returning the same call that was executed lets the caller keep a reference to the
        // request it started.
        return call;
    }

    /**
     * 检查详情
     *
     * @param appID   检查单ID
     * @param callback    回调
     */
    public static ApiCall loadCheckDetail(String appID, ApiCallback<HttpResult<CheckDetailBean>> callback) {
        ApiCall<HttpResult<CheckDetailBean>> call = service.getCheckDetail(appID);
        call.execute(callback);
        return call;
    }
}
