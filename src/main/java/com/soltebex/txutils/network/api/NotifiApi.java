/*
 * Static helpers forward notification requests to a shared notification service proxy: listing
 * sent or received notifications, reading one notification's state, and creating, confirming or
 * deleting one. Unlike the news helpers, each method returns void and drops the ApiCall after
 * calling execute. The caller therefore holds no handle to the request and sees the outcome only
 * through the callback.
 */
package com.soltebex.txutils.network.api;

import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.NotifiReceivedBean;
import com.soltebex.txutils.network.model.NotifiSendedBean;
import com.soltebex.txutils.network.model.NotifiStateResult;

import java.util.List;

public class NotifiApi {
    /**
     * Built once, at class initialization, and shared by every method here.
     */
    static com.soltebex.txutils.network.api2.NotificationApi service = ServiceFactory.createService(com.soltebex.txutils.network.api2.NotificationApi.class);

    public static void getSentNotifs(String senderId, String status, ApiCallback<HttpResult<List<NotifiSendedBean>>> callback) {
        service.queryMySentNotifications(senderId, status).execute(callback);
    }

    /**
     * pageNum and pageSize are forwarded as strings without parsing. The unpaged variant above
     * sends only the sender and status.
     */
    public static void getSentNotifsByRange(String senderId, String status, String pageNum, String pageSize, ApiCallback<HttpResult<List<NotifiSendedBean>>> callback) {
        service.queryMySentNotificationsPage(senderId, status, pageNum, pageSize).execute(callback);
    }

    public static void getNotifState(String notificationNumber, ApiCallback<HttpResult<NotifiStateResult>> callback) {
        service.getNotification(notificationNumber).execute(callback);
    }

    /**
     * Seven strings go to createNotification in this exact order. Since all are String, swapping
     * two still compiles and nothing here catches it.
     */
    public static void sendNotification(String senderId, String notifyWay, String type, String text, String receiverId, String receiverDepartment, String attachFlag, ApiCallback<HttpResult> callback) {
        service.createNotification(senderId, notifyWay, type, text, receiverId, receiverDepartment, attachFlag).execute(callback);
    }

    public static void markNotifRead(String notificationNumber, ApiCallback<HttpResult> callback) {
        service.confirmNotification(notificationNumber).execute(callback);
    }

    public static void deleteNotif(String notificationNumber, ApiCallback<HttpResult> callback) {
        service.destroyNotification(notificationNumber).execute(callback);
    }

    public static void getReceivedNotifs(String receiverId, ApiCallback<HttpResult<List<NotifiReceivedBean>>> callback) {
        service.queryReceivedNotifications(receiverId).execute(callback);
    }
}
