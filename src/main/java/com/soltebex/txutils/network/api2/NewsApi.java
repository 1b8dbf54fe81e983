/*
 * News and label reads, plus one reply POST, all on relative paths of one Retrofit service. Most
 * reads hit news/query and differ only in which query parameters they send, so a caller picks the
 * variant that matches the filters it holds. The since_id and max_id parameters are passed through
 * unchanged for the server to interpret. Every GET carries a Cache-Control request header, so a
 * configured HTTP cache may answer with a stored response for an identical URL.
 */
package com.soltebex.txutils.network.api2;

import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.LabelBean;
import com.soltebex.txutils.network.model.NewsBean;
import com.soltebex.txutils.network.model.NewsDetailResult;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 新闻资讯
 */

public interface NewsApi {

    /**
     * max-age=600 is 600 seconds, so a cached list up to ten minutes old is acceptable for the
     * same URL.
     */
    @GET("news/query")
    @Headers({"Cache-Control: public, max-age=600"})
    ApiCall<HttpResult<List<NewsBean>>> queryNews(@Query("category") String category);

    /**
     * item_count is sent as a string. For example, queryNewsWithCount("c", "20") requests
     * news/query?category=c&item_count=20.
     */
    @GET("news/query")
    @Headers({"Cache-Control: public, max-age=600"})
    ApiCall<HttpResult<List<NewsBean>>> queryNewsWithCount(@Query("category") String category, @Query("item_count") String itemCount);

    /**
     * Retrofit adds parameters in declaration order, so the query string here is category, then
     * branch, then item_count.
     */
    @GET("news/query")
    @Headers({"Cache-Control: public, max-age=600"})
    ApiCall<HttpResult<List<NewsBean>>> queryNewsWithBranch(@Query("category") String category, @Query("branch") String branch, @Query("item_count") String itemCount);

    /**
     * This is a POST whose every field is a query parameter, so content, aids and imgs travel
     * URL-encoded in the request URL because no body fields are declared. The response is a raw
     * HttpResult with no typed payload. Unlike the reads, it sets no Cache-Control header.
     */
    @POST("news/reply")
    ApiCall<HttpResult> replyNews(@Query("content") String content, @Query("uid") String uid, @Query("aids") String aids,
                                  @Query("imgs") String imgs);

    /**
     * 根据关键字检索资讯
     */
    @GET("news/search")
    @Headers({"Cache-Control: public, max-age=600"})
    ApiCall<HttpResult<List<NewsBean>>> searchNews(@Query("category") String category,
                                                   @Query("keywords") String keywords,
                                                   @Query("since_id") String since_id,
                                                   @Query("max_id") String max_id,
                                                   @Query("uid") String uid);

    /**
     * 根据标签分类获取资讯内容
     */
    @GET("news/query")
    @Headers({"Cache-Control: public, max-age=600"})
    ApiCall<HttpResult<List<NewsBean>>> queryNewsByLabel(@Query("category") String category,
                                                         @Query("uid") String uid,
                                                         @Query("item_count") String item_count,
                                                         @Query("label_id") String label_id,
                                                         @Query("tag") String tag,
                                                         @Query("branch") String branch);

    /**
     * This sends the same filters as queryNewsByLabel plus since_id. Retrofit leaves out a null
     * since_id, so the request then matches queryNewsByLabel exactly.
     */
    @GET("news/query")
    @Headers({"Cache-Control: public, max-age=600"})
    ApiCall<HttpResult<List<NewsBean>>> queryNewsByLabelSince(@Query("category") String category,
                                                              @Query("uid") String uid,
                                                              @Query("item_count") String item_count,
                                                              @Query("label_id") String label_id,
                                                              @Query("tag") String tag,
                                                              @Query("branch") String branch,
                                                              @Query("since_id") String since_id);

    /**
     * This carries both since_id and max_id in one request. Passing null for either drops that
     * parameter, which reduces the URL to the Since or Before variant.
     */
    @GET("news/query")
    @Headers({"Cache-Control: public, max-age=600"})
    ApiCall<HttpResult<List<NewsBean>>> queryNewsByLabelRange(@Query("category") String category,
                                                              @Query("uid") String uid,
                                                              @Query("item_count") String item_count,
                                                              @Query("label_id") String label_id,
                                                              @Query("tag") String tag,
                                                              @Query("branch") String branch,
                                                              @Query("since_id") String since_id,
                                                              @Query("max_id") String max_id);

    /**
     * Reads news/top, filtered by category only.
     */
    @GET("news/top")
    @Headers({"Cache-Control: public, max-age=600"})
    ApiCall<HttpResult<List<NewsBean>>> queryTopNews(@Query("category") String category);

    /**
     * Lists labels on label/category by category and branch. queryLabelSubcategories hits the same
     * path and adds parent, type and level.
     */
    @GET("label/category")
    @Headers({"Cache-Control: public, max-age=600"})
    ApiCall<HttpResult<List<LabelBean>>> queryLabelCategories(@Query("category") String category, @Query("branch") String branch);

    /**
     * Sends only category, item_count and max_id, with no uid, label, tag or branch filters.
     */
    @GET("news/query")
    @Headers({"Cache-Control: public, max-age=600"})
    ApiCall<HttpResult<List<NewsBean>>> queryNewsPage(@Query("category") String category,
                                                      @Query("item_count") String item_count,
                                                      @Query("max_id") String max_id);

    /**
     * Every argument is a separate string named by its annotation, so callers must keep the
     * argument order parent, category, type, branch, level. Two swapped strings would still
     * compile.
     */
    @GET("label/category")
    @Headers({"Cache-Control: public, max-age=600"})
    ApiCall<HttpResult<List<LabelBean>>> queryLabelSubcategories(@Query("parent") String parent, @Query("category") String category, @Query("type") String type, @Query("branch") String branch, @Query("level") String level);

    /**
     * This matches queryNewsByLabelSince except that it sends max_id instead of since_id.
     */
    @GET("news/query")
    @Headers({"Cache-Control: public, max-age=600"})
    ApiCall<HttpResult<List<NewsBean>>> queryNewsByLabelBefore(@Query("category") String category,
                                                               @Query("uid") String uid,
                                                               @Query("item_count") String item_count,
                                                               @Query("label_id") String label_id,
                                                               @Query("tag") String tag,
                                                               @Query("branch") String branch,
                                                               @Query("max_id") String max_id);

    /**
     * The first argument, though named uid, is sent as news_id, and the third argument, user_id,
     * is sent as uid. max-age=3600 accepts a cached detail up to an hour old, longer than the ten
     * minutes allowed for lists.
     */
    @GET("news/show")
    @Headers({"Cache-Control: public, max-age=3600"})
    ApiCall<HttpResult<NewsDetailResult>> getNewsDetail(@Query("news_id") String uid,
                                                        @Query("branch") String branch, @Query("uid") String user_id);
}
