package com.soltebex.txutils.network.api2;

import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.LoveMeBean;
import com.soltebex.txutils.network.model.StepBean;
import com.soltebex.txutils.network.model.StepRankBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 计步
 */
public interface StepApi {

    /**
     * 当天的步数排行
     *
     * @param date      日期（yyyy-MM-dd），空为今天
     * @param page      页码，从 1 开始
     * @param page_size 每页条数，空为 20
     */
    @GET("step/rank")
    ApiCall<HttpResult<StepRankBean>> queryRank(@Query("date") String date, @Query("page") String page, @Query("page_size") String page_size);

    /**
     * 给这条步数记录点赞的人
     *
     * @param id 步数记录 id
     */
    @GET("step/love_me")
    ApiCall<HttpResult<List<LoveMeBean>>> queryLoveMe(@Query("id") String id);

    /**
     * 一个用户七天的步数，从早到晚
     *
     * @param uid  用户 id
     * @param date 最后一天（yyyy-MM-dd），空为今天
     */
    @GET("step/week")
    ApiCall<HttpResult<List<StepBean>>> queryWeekSteps(@Query("uid") String uid, @Query("date") String date);

    /**
     * 设置自己的封面
     *
     * @param background 封面图片地址
     */
    @POST("step/cover")
    ApiCall<HttpResult> updateCover(@Query("background") String background);
}
