/*
 * Notification endpoints: create, show one by id, list received or sent items by date, confirm and
 * destroy. Create, confirm and destroy are POSTs that return a raw HttpResult with no typed
 * payload, while the reads return typed lists or a state result. notification/my has a plain
 * variant and a variant that adds since_id and max_id.
 */
package com.soltebex.txutils.network.api2;

import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.NotifiReceivedBean;
import com.soltebex.txutils.network.model.NotifiSendedBean;
import com.soltebex.txutils.network.model.NotifiStateResult;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 通知公告
 */

public interface NotificationApi {
    /**
     * All seven fields, including title, content and the imgs and voices strings, travel
     * URL-encoded in the query string. Retrofit omits any argument passed as null.
     */
    @POST("notification/create")
    ApiCall<HttpResult> createNotification(@Query("type") String type,
                                           @Query("feedback") String feedback,
                                           @Query("receiver") String receiver,
                                           @Query("title") String title,
                                           @Query("content") String content,
                                           @Query("imgs") String imgs,
                                           @Query("voices") String voices);

    @GET("notification/show")
    ApiCall<HttpResult<NotifiStateResult>> getNotification(@Query("id") String id);

    /**
     * Only the date is sent, as a string in whatever form the caller passes.
     */
    @GET("notification/query")
    ApiCall<HttpResult<List<NotifiReceivedBean>>> queryReceivedNotifications(@Query("date") String date);

    @GET("notification/my")
    ApiCall<HttpResult<List<NotifiSendedBean>>> queryMySentNotifications(@Query("date") String date, @Query("type") String type);

    /**
     * With since_id and max_id both null, this sends exactly what queryMySentNotifications sends.
     */
    @GET("notification/my")
    ApiCall<HttpResult<List<NotifiSendedBean>>> queryMySentNotificationsPage(@Query("date") String date, @Query("type") String type, @Query("since_id") String since_id, @Query("max_id") String max_id);

    @POST("notification/confirm")
    ApiCall<HttpResult> confirmNotification(@Query("id") String id);

    /**
     * The id is passed as a query parameter of a POST, the same way as in confirmNotification.
     */
    @POST("notification/destroy")
    ApiCall<HttpResult> destroyNotification(@Query("id") String id);
}
