/*
 * Fetches the hospital introduction through a HospitalIntroduceApi proxy created once, when the
 * class initializes. The call is executed with the caller's callback and then returned, so the
 * caller keeps the request it started.
 */
package com.soltebex.txutils.network.api;

import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.model.HospitalIntroduce;
import com.soltebex.txutils.network.model.HttpResult;

public class HospitalApi {
    static com.soltebex.txutils.network.api2.HospitalIntroduceApi service = ServiceFactory
            .createService(com.soltebex.txutils.network.api2.HospitalIntroduceApi.class);

    /**
     * 查询医院介绍
     *
     * @param callback 回调接口
     */
    public static ApiCall loadHospitalIntroduce(ApiCallback<HttpResult<HospitalIntroduce>> callback) {
        ApiCall<HttpResult<HospitalIntroduce>> api = service.getHospitalIntroduce();
        api.execute(callback);
        return api;
    }
}
