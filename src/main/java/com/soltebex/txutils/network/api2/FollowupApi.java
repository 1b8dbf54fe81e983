/*
 * Declares Retrofit requests for follow-up survey templates. It covers listing templates, reading
 * one template's questions by survey_id, creating a template from a title and a data string,
 * listing through followup/query, and adding or deleting a template by survey_id.
 */
package com.soltebex.txutils.network.api2;

import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.TemplateBean;
import com.soltebex.txutils.network.model.TemplateItemBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getTemplates and queryTemplates both return List<TemplateBean> but call different paths.
 * destroyTemplate deletes through a GET. createTemplate sends data raw in the query string, so
 * turning the template into that string is the caller's job.
 */
public interface FollowupApi {

    /**
     * 获取随访模板列表
     */
    @GET("followup/templates")
    ApiCall<HttpResult<List<TemplateBean>>> getTemplates();

    /**
     * 获取随访模板问题列表
     */
    @GET("followup/show")
    ApiCall<HttpResult<List<TemplateItemBean>>> getTemplateItems(@Query("survey_id") String survey_id);

    /**
     * 添加随访模板
     *
     * @param title 模板名称
     * @param data  模板内容
     */
    @POST("followup/create")
    ApiCall<HttpResult> createTemplate(@Query("title") String title, @Query("data") String data);

    /**
     * 获取随访模板列表
     */
    @GET("followup/query")
    ApiCall<HttpResult<List<TemplateBean>>> queryTemplates();

    /**
     * 添加模板
     *
     * @param survey_id 模板id
     */
    @POST("followup/add")
    ApiCall<HttpResult> addTemplate(@Query("survey_id") String survey_id);

    /**
     * 删除随访模板
     *
     * @param survey_id 模板id
     */
    @GET("followup/destroy")
    ApiCall<HttpResult> destroyTemplate(@Query("survey_id") String survey_id);

}
