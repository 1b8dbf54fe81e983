/*
 * Declares Retrofit GET requests for department data. It covers the department list by type, a
 * department intro, one department's detail by id, an expert's news by id and a name search.
 */
package com.soltebex.txutils.network.api2;

import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.model.DeptBean;
import com.soltebex.txutils.network.model.DeptDetailBean;
import com.soltebex.txutils.network.model.DeptIntroBean;
import com.soltebex.txutils.network.model.DeptSearchBean;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * Only queryDepts sends a Cache-Control header, which allows its response to be reused for 86400
 * seconds (one day). getExpertNews hits expert/news and expects DeptDetailBean.NewsBean items,
 * while ExpertApi.getExpertNewsList uses the same path and expects ExpertNewsBean.
 */
public interface DeptApi {

    /**
     * 查询所有科室
     */
    @GET("dept/query")
    @Headers("Cache-Control: public, max-age=86400")
    ApiCall<HttpResult<List<DeptBean>>> queryDepts(@Query("type") String type);

    /**
     * 查询科室介绍
     */
    @GET("dept/detail")
    ApiCall<HttpResult<DeptIntroBean>> getDeptIntro();

    /**
     * 获取科室详情
     *
     * @param id 科室id
     */
    @GET("dept/show")
    ApiCall<HttpResult<DeptDetailBean>> getDeptDetail(@Query("id") String id);

    /**
     * 获取专家新闻
     *
     * @param id 专家id
     */
    @GET("expert/news")
    ApiCall<HttpResult<List<DeptDetailBean.NewsBean>>> getExpertNews(@Query("id") String id);

    /**
     * 科室搜索
     *
     * @param key 科室名称
     */
    @GET("dept/search")
    ApiCall<HttpResult<List<DeptSearchBean>>> searchDepts(@Query("key") String key);

}
