/*
 * Declares Retrofit requests for friend relations. It covers fetching pending requests as an
 * AskResult, sending a request to dest_uid, listing friends, and approving, rejecting or removing
 * by ask_id.
 */
package com.soltebex.txutils.network.api2;

import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.model.AskResult;
import com.soltebex.txutils.network.model.FriendBean;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Approve, reject and destroy all send only ask_id. Removing a friend therefore needs the id of
 * the original friend request rather than the friend's user id.
 */
public interface FriendApi {

    /**
     * 获取申请加好友列表
     */
    @GET("friend/query")
    ApiCall<HttpResult<AskResult>> queryFriendAsks();

    /**
     * 申请加好友
     *
     * @param dest_uid 目标用户的用户id
     */
    @POST("friend/create")
    ApiCall<HttpResult> createFriendAsk(@Query("dest_uid") String dest_uid);

    /**
     * 获取好友列表
     */
    @GET("friend/my")
    ApiCall<HttpResult<List<FriendBean>>> getMyFriends();

    /**
     * 通过好友申请
     *
     * @param ask_id 申请id
     */
    @POST("friend/approve")
    ApiCall<HttpResult> approveFriendAsk(@Query("ask_id") String ask_id);

    /**
     * 拒绝好友申请
     *
     * @param ask_id 申请id
     */
    @POST("friend/reject")
    ApiCall<HttpResult> rejectFriendAsk(@Query("ask_id") String ask_id);

    /**
     * 删除好友
     *
     * @param ask_id 申请id
     */
    @POST("friend/destroy")
    ApiCall<HttpResult> destroyFriendAsk(@Query("ask_id") String ask_id);

}
