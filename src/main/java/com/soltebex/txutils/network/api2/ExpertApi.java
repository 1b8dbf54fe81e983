/*
 * Declares Retrofit requests around experts: the user's expert list, one expert's profile, news
 * and comments, following or unfollowing, searching, and posting a reply. Reads use GET and
 * changes use POST. Every argument travels in the URL query string.
 */
package com.soltebex.txutils.network.api2;

import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.model.DoctorBean;
import com.soltebex.txutils.network.model.ExpertBean;
import com.soltebex.txutils.network.model.ExpertCommentBean;
import com.soltebex.txutils.network.model.ExpertNewsBean;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getExpertNewsList and getExpertComments send Cache-Control headers that allow a cached copy for
 * up to 3600 and 300 seconds respectively. Follow and unfollow send the expert id under oid, not
 * id. replyExpert sends imgs and score as plain strings, so the caller must join several images
 * into one string before the call.
 */
public interface ExpertApi {

    /**
     * 获取我的专家列表
     */
    @GET("expert/my")
    ApiCall<HttpResult<List<DoctorBean>>> getMyExperts();

    /**
     * 获取专家详情
     *
     * @param expert_id 专家id
     */
    @GET("expert/show")
    ApiCall<HttpResult<ExpertBean>> getExpert(@Query("id") String expert_id, @Query("uid") String uid);

    /**
     * 获取专家资讯列表
     *
     * @param expert_id 专家id
     */
    @GET("expert/news")
    @Headers("Cache-Control: public, max-age=3600")
    ApiCall<HttpResult<List<ExpertNewsBean>>> getExpertNewsList(@Query("id") String expert_id);

    /**
     * 获取专家评论列表
     *
     * @param expert_id 专家id
     */
    @GET("expert/comment")
    @Headers("Cache-Control: public, max-age=300")
    ApiCall<HttpResult<ExpertCommentBean>> getExpertComments(@Query("id") String expert_id);

    /**
     * 关注专家
     *
     * @param expert_id 专家id
     */
    @POST("expert/attention")
    ApiCall<HttpResult> attendExpert(@Query("oid") String expert_id);

    /**
     * 取消关注专家
     *
     * @param expert_id 专家id
     */
    @POST("expert/inattention")
    ApiCall<HttpResult> unattendExpert(@Query("oid") String expert_id);

    /**
     * 搜索专家
     */
    @GET("expert/search")
    ApiCall<HttpResult<List<DoctorBean>>> searchExperts(@Query("key") String key);

    /**
     * 回复专家问题
     */
    @POST("expert/reply")
    ApiCall<HttpResult> replyExpert(@Query("content") String content, @Query("id") String id, @Query("imgs") String imgs, @Query("score") String score);
}
