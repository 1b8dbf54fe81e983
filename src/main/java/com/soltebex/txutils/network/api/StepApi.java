package com.soltebex.txutils.network.api;

import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.LoveMeBean;
import com.soltebex.txutils.network.model.StepBean;
import com.soltebex.txutils.network.model.StepRankBean;

import java.util.List;

public class StepApi {

    static com.soltebex.txutils.network.api2.StepApi service = ServiceFactory
            .createService(com.soltebex.txutils.network.api2.StepApi.class);

    /**
     * 步数排行
     *
     * @param date     日期，null 为今天
     * @param page     页码
     * @param pageSize 每页条数，null 为默认
     * @param callback callback
     */
    public static ApiCall fetchRank(String date, String page, String pageSize, ApiCallback<HttpResult<StepRankBean>> callback) {
        ApiCall<HttpResult<StepRankBean>> call = service.queryRank(date, page, pageSize);
        call.execute(callback);
        return call;
    }

    /**
     * 给我点赞的人
     *
     * @param id       步数记录 id
     * @param callback callback
     */
    public static ApiCall fetchLoveMe(String id, ApiCallback<HttpResult<List<LoveMeBean>>> callback) {
        ApiCall<HttpResult<List<LoveMeBean>>> call = service.queryLoveMe(id);
        call.execute(callback);
        return call;
    }

    /**
     * 七天的步数
     *
     * @param uid      用户 id
     * @param date     最后一天，空为今天
     * @param callback callback
     */
    public static ApiCall getWeekSteps(String uid, String date, ApiCallback<HttpResult<List<StepBean>>> callback) {
        ApiCall<HttpResult<List<StepBean>>> call = service.queryWeekSteps(uid, date);
        call.execute(callback);
        return call;
    }

    /**
     * 设置封面
     *
     * @param url      封面图片地址
     * @param callback callback
     */
    public static ApiCall updateCover(String url, ApiCallback<HttpResult> callback) {
        ApiCall<HttpResult> call = service.updateCover(url);
        call.execute(callback);
        return call;
    }
}
