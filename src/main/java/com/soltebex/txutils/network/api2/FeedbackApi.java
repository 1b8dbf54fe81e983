package com.soltebex.txutils.network.api2;

import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.model.HttpResult;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FeedbackApi {
    /**
     * 意见反馈
     *
     * @param version      版本号
     * @param versionCode  版本号号
     * @param device       设备类型
     * @param grade        评分
     * @param suggestion   内容
     */
    @POST("app/feedback")
    ApiCall<HttpResult> submitFeedback(@Query("version") String version, @Query("version_code") int versionCode,
                                       @Query("device") int device, @Query("grade") float grade,
                                       @Query("suggestion") String suggestion, @Query("uid") String uid);

    /**
     * 意见反馈
     *
     * @param version      版本号
     * @param versionCode  版本号号
     * @param device       设备类型
     * @param grade        评分
     * @param suggestion   内容
     * @param name         姓名
     * @param phone        手机号
     */
    @POST("app/feedback")
    ApiCall<HttpResult> submitFeedbackWithContact(@Query("version") String version, @Query("version_code") int versionCode,
                                       @Query("device") int device, @Query("grade") float grade,
                                       @Query("suggestion") String suggestion, @Query("uid") String uid,
                                       @Query("name") String name, @Query("phone") String phone);

    /**
     * 意见反馈
     *
     * @param version      版本号
     * @param versionCode  版本号号
     * @param device       设备类型
     * @param grade        评分
     * @param suggestion   内容
     * @param name         姓名
     * @param phone        手机号
     * @param imgs         图片
     */
    @POST("app/feedback")
    ApiCall<HttpResult> submitFeedbackWithImages(@Query("version") String version, @Query("version_code") int versionCode,
                                       @Query("device") int device, @Query("grade") float grade,
                                       @Query("suggestion") String suggestion, @Query("uid") String uid,
                                       @Query("name") String name, @Query("phone") String phone, @Query("imgs") String imgs);
}
