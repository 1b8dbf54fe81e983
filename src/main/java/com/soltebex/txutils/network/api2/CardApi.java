package com.soltebex.txutils.network.api2;

import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.model.CardBean;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CardApi {

    /**
     * 就诊卡列表
     *
     * @param pid 家庭成员id
     */
    @Headers("Cache-Control: public, max-age=600")
    @GET("card/query")
    ApiCall<HttpResult<List<CardBean>>> queryCards(@Query("pid") String pid);


    /**
     * 添加就诊卡
     *
     * @param pid         家庭成员id
     * @param number      就诊卡号
     * @param card_name   就诊卡类型
     */
    @POST("card/create")
    ApiCall<HttpResult> createCard(@Query("pid") String pid, @Query("number") String number, @Query("card_name") String card_name);

    /**
     * 修改就诊卡
     *
     * @param id          原就诊卡id
     * @param number      就诊卡号
     * @param card_name   就诊卡类型
     */
    @POST("card/modify")
    ApiCall<HttpResult> modifyCard(@Query("id") String id, @Query("number") String number, @Query("card_name") String card_name);


    /**
     * 删除就诊卡
     */
    @POST("card/destroy")
    ApiCall<HttpResult> destroyCard(@Query("id") String id);


}
