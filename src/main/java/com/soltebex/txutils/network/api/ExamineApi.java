/*
 * Lab test lookups cover a paged, date-filtered list and the detail rows for one sheet ID. Both go
 * through one service proxy created when the class initializes. Each method executes the call with
 * the caller's callback and returns that call.
 */
package com.soltebex.txutils.network.api;

import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.model.ExamineBean;
import com.soltebex.txutils.network.model.ExamineDetailBean;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

public class ExamineApi {

    static com.soltebex.txutils.network.api2.ExamineApi service = ServiceFactory.createService(com.soltebex.txutils.network.api2.ExamineApi.class);

    /**
     * 查询化验
     *
     * @param pageSize     页面最大条数
     * @param pageNo       页码
     * @param searchDate   搜索日期
     */
    public static ApiCall loadExamines(String pageSize, String pageNo, String searchDate,
                                       ApiCallback<HttpResult<List<ExamineBean>>> callback) {
        // Page size, page number and date are all strings and are forwarded as given, in that
        // order, so callers must format them beforehand.
        ApiCall<HttpResult<List<ExamineBean>>> call = service.queryExamines(
                pageSize, pageNo, searchDate);
        call.execute(callback);
        return call;
    }

    /**
     * 化验详情
     *
     * @param appID  检查单ID
     */
    public static ApiCall loadExamineDetails(String appID, ApiCallback<HttpResult<List<ExamineDetailBean>>> callback) {
        ApiCall<HttpResult<List<ExamineDetailBean>>> call = service.getExamineDetail(appID);
        call.execute(callback);
        return call;
    }
}
