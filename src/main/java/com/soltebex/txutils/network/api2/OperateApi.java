/*
 * Creates or cancels an operation on an object through two GET requests, each described by
 * category and operate strings.
 */
package com.soltebex.txutils.network.api2;

import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.IdBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 我的评论点赞
 */

public interface OperateApi {

    /**
     * The argument named uid is sent as oid, and the result carries an IdBean.
     */
    @GET("operate/create")
    ApiCall<HttpResult<IdBean>> createOperate(@Query("oid") String uid, @Query("category") String category, @Query("operate") String operate);

    /**
     * This takes an id rather than the oid that createOperate sends.
     */
    @GET("operate/cancel")
    ApiCall<HttpResult> cancelOperate(@Query("id") String id, @Query("category") String category, @Query("operate") String operate);
}
