package com.soltebex.txutils;

import android.content.Context;

import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.api2.FeedbackApi;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.DeviceUtils;

public class ApiRequests {

    /**
     * 提交意见反馈(简单封装)
     * @param context 不可传 null
     * @param content 不可传 null
     * @param callback 回调
     */
    public static ApiCall<HttpResult> requestWithParams(Context context, String content, String type, String imgUrl0,
                                                        String imgUrl1, String imgUrl2,
                                                        ApiCallback<HttpResult> callback) {
        String deviceId = DeviceUtils.getDeviceId(context);
        int deviceCode = DeviceUtils.getDeviceCode(context);
        ApiCall<HttpResult> apiCall = ServiceFactory.createService(FeedbackApi.class)
                .submitFeedbackWithImages(deviceId, deviceCode, 1, 5f, content, type, imgUrl0, imgUrl1, imgUrl2);
        apiCall.execute(callback);
        return apiCall;
    }

    /**
     * 提交意见反馈(简单封装)
     * @param context 不可传 null
     * @param content 不可传 null
     * @param callback 回调
     */
    public static void requestWithRatio(Context context, String content, float ratio, String type,
                                        ApiCallback<HttpResult> callback) {
        String deviceId = DeviceUtils.getDeviceId(context);
        int deviceCode = DeviceUtils.getDeviceCode(context);
        ServiceFactory.createService(FeedbackApi.class)
                .submitFeedback(deviceId, deviceCode, 1, ratio, content, type)
                .execute(callback);
    }

    /**
     * 提交意见反馈(简单封装)
     * @param context 不可传 null
     * @param content 不可传 null
     * @param callback 回调
     */
    public static void requestWithRatio(Context context, String content, float ratio, ApiCallback<HttpResult> callback) {
        requestWithRatio(context, content, ratio, "0", callback);
    }

    /**
     * 提交意见反馈(简单封装)
     * @param context 不可传 null
     * @param content 不可传 null
     * @param callback 回调
     */
    public static void requestWithType(Context context, String content, String type, ApiCallback<HttpResult> callback) {
        requestWithRatio(context, content, 5f, type, callback);
    }

    /**
     * 提交意见反馈(简单封装)
     * @param context 不可传 null
     * @param content 不可传 null
     * @param callback 回调
     */
    public static void requestDefault(Context context, String content, ApiCallback<HttpResult> callback) {
        requestWithRatio(context, content, 5f, "0", callback);
    }
}
