/*
 * Retrofit declarations for posts and replies. The first list call uses quest/query with since_id
 * and max_id for paging by id. getQuestDetailByParams posts a reply to quest/reply and gets the
 * post detail back, and submitQuestAnswer creates a new post at quest/create. Every value is a
 * query parameter, including on the POST methods.
 */
package com.soltebex.txutils.network.api2;

import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.QuestBean;
import com.soltebex.txutils.network.model.QuestDetailBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 圈子（帖子、回复）
 */
public interface QuestService {

    /**
     * 帖子列表，按 id 翻页
     */
    @GET("quest/query")
    ApiCall<HttpResult<List<QuestBean>>> getQuestList(@Query("uid") String uid, @Query("category") String category,
                                                      @Query("since_id") String since_id, @Query("max_id") String max_id);

    /**
     * 帖子详情（含回复）
     */
    @GET("quest/show")
    ApiCall<HttpResult<QuestDetailBean>> getQuestDetail(@Query("id") String id, @Query("uid") String uid);

    /**
     * 回复帖子，返回帖子详情
     */
    @POST("quest/reply")
    ApiCall<HttpResult<QuestDetailBean>> getQuestDetailByParams(@Query("id") String id, @Query("content") String content,
                                                                @Query("imgs") String imgs, @Query("aids") String aids,
                                                                @Query("at_id") String at_id, @Query("parent_id") String parent_id);

    /**
     * 发布帖子
     */
    @POST("quest/create")
    ApiCall<HttpResult> submitQuestAnswer(@Query("title") String title, @Query("content") String content,
                                          @Query("imgs") String imgs, @Query("category") String category,
                                          @Query("aids") String aids);

    /**
     * Same quest/query path as getQuestList but sends only category, so uid and the paging ids are
     * absent.
     */
    @GET("quest/query")
    ApiCall<HttpResult<List<QuestBean>>> getAllQuests(@Query("category") String category);

    /**
     * Same path again, adding a type parameter that getQuestList never sends.
     */
    @GET("quest/query")
    ApiCall<HttpResult<List<QuestBean>>> getQuestListByType(@Query("type") String type, @Query("category") String category);
}
