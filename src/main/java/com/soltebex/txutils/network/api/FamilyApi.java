package com.soltebex.txutils.network.api;

import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.model.FamilyBean;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

public class FamilyApi {
    /**
     * Created once when the class loads and shared by every family call.
     */
    static com.soltebex.txutils.network.api2.FamilyApi service = ServiceFactory
            .createService(com.soltebex.txutils.network.api2.FamilyApi.class);

    /**
     * 查询家庭成员列表
     *
     * @param callback callback
     */
    public static ApiCall loadFamilies(ApiCallback<HttpResult<List<FamilyBean>>> callback) {
        ApiCall<HttpResult<List<FamilyBean>>> call = service.queryFamilies();
        call.execute(callback);
        return call;
    }

    /**
     * 添加家庭成员信息
     *
     * @param realName    真实姓名
     * @param relation    关系
     * @param identitcard 身份证
     * @param callback    callback
     */
    public static ApiCall addFamilyMember(String realName, String relation, String identitcard, ApiCallback<HttpResult> callback) {
        // The three values go to createFamily in this order, with no checks here. identitcard is
        // spelled as it stands.
        ApiCall<HttpResult> call = service.createFamily(realName, relation, identitcard);
        call.execute(callback);
        return call;
    }

    /**
     * 添加家庭成员详细信息
     *
     * @param realName    真实姓名
     * @param relation    关系
     * @param identitcard 身份证
     * @param phone      手机号
     * @param callback    callback
     */
    public static ApiCall addFamilyMemberDetailed(String realName, String relation, String identitcard,
                                                  String phone, ApiCallback<HttpResult> callback) {
        // Same as addFamilyMember plus phone, sent through createFamilyWithPhone instead of
        // createFamily.
        ApiCall<HttpResult> call = service.createFamilyWithPhone(realName, relation, identitcard, phone);
        call.execute(callback);
        return call;
    }

    /**
     * 删除家庭成员
     *
     * @param familyID   成员id
     * @param callback   callback
     */
    public static ApiCall loadFamily(String familyID, ApiCallback<HttpResult> callback) {
        // Goes through destroyFamily with familyID. The callback gets a raw HttpResult.
        ApiCall<HttpResult> call = service.destroyFamily(familyID);
        call.execute(callback);
        return call;
    }

    /**
     *  修改家庭成员手机号
     * @param customID
     * @param phone
     * @param callback
     * @return
     */
    public static ApiCall updateFamilyMember(String customID, String phone, ApiCallback<HttpResult> callback) {
        // customID and phone go to modifyFamilyPhone in that order. Both are Strings, so swapping
        // them still compiles.
        ApiCall<HttpResult>call=service.modifyFamilyPhone(customID,phone);
        call.execute(callback);
        return call;
    }
}
