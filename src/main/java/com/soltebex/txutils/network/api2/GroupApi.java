/*
 * Declares Retrofit requests that list, create, edit and delete groups. Each one returns an
 * HttpResult wrapping a List<GroupBean>.
 */
package com.soltebex.txutils.network.api2;

import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.model.GroupBean;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * createGroup, modifyGroup and destroyGroup declare the same List<GroupBean> payload type as
 * queryGroups. Deletion is a GET, while creating and editing are POSTs. group_id selects the group
 * for both modify and destroy, and create takes only a name and an intro.
 */
public interface GroupApi {

    /**
     * 获取群列表
     */
    @GET("group/query")
    ApiCall<HttpResult<List<GroupBean>>> queryGroups();

    /**
     * 添加群
     *
     * @param group_name 群名称
     * @param content    群介绍
     */
    @POST("group/create")
    ApiCall<HttpResult<List<GroupBean>>> createGroup(@Query("group_name") String group_name,
                                                     @Query("content") String content);

    /**
     * 群编辑
     *
     * @param group_id   群id
     * @param group_name 群名称
     * @param content    群介绍
     */
    @POST("group/modify")
    ApiCall<HttpResult<List<GroupBean>>> modifyGroup(@Query("group_id") String group_id,
                                                     @Query("group_name") String group_name,
                                                     @Query("content") String content);

    /**
     * 删除群
     *
     * @param group_id 群id
     */
    @GET("group/destroy")
    ApiCall<HttpResult<List<GroupBean>>> destroyGroup(@Query("group_id") String group_id);

}
