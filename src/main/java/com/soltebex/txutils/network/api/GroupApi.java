package com.soltebex.txutils.network.api;

import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.model.GroupBean;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

public class GroupApi {
    /**
     * Created once when the class loads and shared by every group call.
     */
    static com.soltebex.txutils.network.api2.GroupApi service = ServiceFactory
            .createService(com.soltebex.txutils.network.api2.GroupApi.class);

    /**
     * 查询群列表
     *
     * @param callback callback
     */
    public static void loadGroups(ApiCallback<HttpResult<List<GroupBean>>> callback) {
        service.queryGroups().execute(callback);
    }

    /**
     * 查询群成员列表
     *
     * @param title    群标题
     * @param usids    群成员usids
     * @param callback callback
     */
    public static void loadGroupMembers(String title, String usids, ApiCallback<HttpResult<List<GroupBean>>> callback) {
        // Goes through createGroup with title and usids. The callback is typed for a GroupBean
        // list.
        service.createGroup(title,usids).execute(callback);
    }

    /**
     * 查询群列表
     *
     * @param title    群标题
     * @param usids    群成员usids
     * @param chatid   群聊天窗口id
     * @param callback callback
     */
    public static void loadGroupMembersFiltered(String title, String usids,
                                                String chatid, ApiCallback<HttpResult<List<GroupBean>>> callback) {
        // modifyGroup takes chatid last, after title and usids.
        service.modifyGroup(title,usids,chatid).execute(callback);
    }

    /**
     * 删除群聊
     *
     * @param chatid   聊天窗口id
     * @param callback callback
     */
    public static void loadGroup(String chatid, ApiCallback<HttpResult<List<GroupBean>>> callback) {
        // chatid goes to destroyGroup. The callback is still typed for a GroupBean list.
        service.destroyGroup(chatid).execute(callback);
    }
}
