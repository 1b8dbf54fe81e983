package com.soltebex.txutils.network.api;

import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.model.AskResult;
import com.soltebex.txutils.network.model.FriendBean;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

public class FriendApi {
    /**
     * Created once when the class loads and shared by every friend call.
     */
    static com.soltebex.txutils.network.api2.FriendApi service = ServiceFactory
            .createService(com.soltebex.txutils.network.api2.FriendApi.class);


    /**
     * 发起加好友请求
     *
     * @param usid     医生id
     * @param callback callback
     */
    public static void loadAskDetail(String usid, ApiCallback<HttpResult> callback) {
        // usid goes to createFriendAsk. The callback gets a raw HttpResult.
        service.createFriendAsk(usid).execute(callback);
    }

    /**
     * 查询加好友请求
     *
     * @param callback callback
     */
    public static void loadAskResults(ApiCallback<HttpResult<AskResult>> callback) {
        service.queryFriendAsks().execute(callback);
    }

    /**
     * 接受加好友请求
     *
     * @param acid     好友请求id
     * @param callback callback
     */
    public static void approveFriendRequest(String acid, ApiCallback<HttpResult> callback) {
        // Takes the acid of a pending request, not a usid.
        service.approveFriendAsk(acid).execute(callback);
    }

    /**
     * 查询好友列表
     *
     * @param callback callback
     */
    public static void loadFriends(ApiCallback<HttpResult<List<FriendBean>>> callback) {
        service.getMyFriends().execute(callback);
    }

    /**
     * 拒绝加好友请求
     *
     * @param acid     好友请求id
     * @param callback callback
     */
    public static void rejectFriendRequest(String acid, ApiCallback<HttpResult> callback) {
        // Like approve, this takes the acid of a pending request.
        service.rejectFriendAsk(acid).execute(callback);
    }

    /**
     * 删除好友
     *
     * @param usid     好友usid
     * @param callback callback
     */
    public static void removeFriend(String usid, ApiCallback<HttpResult> callback) {
        // Takes a usid, unlike approve and reject, which take acid. It goes through
        // destroyFriendAsk.
        service.destroyFriendAsk(usid).execute(callback);
    }
}
