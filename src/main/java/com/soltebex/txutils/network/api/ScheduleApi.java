/*
 * Static wrappers over api2.ScheduleApi: one request for the bookable date range and one for the
 * schedules of a target id. Each builds the call, passes the callback to execute and returns it.
 */
package com.soltebex.txutils.network.api;

import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.ScheduleBean;
import com.soltebex.txutils.network.model.ScheduleRangeBean;

import java.util.List;

public class ScheduleApi {
    static com.soltebex.txutils.network.api2.ScheduleApi service = ServiceFactory
            .createService(com.soltebex.txutils.network.api2.ScheduleApi.class);

    /**
     * 可预约的日期范围
     */
    public static ApiCall getScheduleRange(ApiCallback<HttpResult<ScheduleRangeBean>> callback) {
        // The returned call is the same one already handed to execute, not a new request.
        ApiCall<HttpResult<ScheduleRangeBean>> call = service.queryRange();
        call.execute(callback);
        return call;
    }

    /**
     * 排班
     *
     * @param targetId 专家id或科室id
     */
    public static ApiCall getSchedules(String targetId, ApiCallback<HttpResult<List<ScheduleBean>>> callback) {
        ApiCall<HttpResult<List<ScheduleBean>>> call = service.querySchedules(targetId);
        call.execute(callback);
        return call;
    }
}
